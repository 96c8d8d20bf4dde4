/*
 * Feeds a list page from a page store, taking its command factories from a separate colour context
 * instead of the parent context given to the base class.
 */
package app.inspector.section;

import java.util.ArrayList;
import java.util.List;

import app.inspector.command.IntervalColorSwitcherCommandFactory;
import app.inspector.command.IntervalColourCommandFactory;

class ListPageAdapter extends ListPageBase {
  final PageStore store;
  private final ColorContext provider;

  ListPageAdapter(PageStore store, ColorContext parent, FretboardFillItem fill, ColorContext provider) {
    super(parent, fill);
    this.store = store;
    this.provider = provider;
  }

  @Override
  protected IntervalColorSwitcherCommandFactory getSwitcherFactory() {
    // The command factories come from the provider context, not the parent passed to the
    // base class.
    return provider.getSwitcherFactory();
  }

  @Override
  protected IntervalColourCommandFactory getColourFactory() {
    return provider.getColourFactory();
  }

  /**
   * Copies the store's items into a new list, so adding or removing entries here leaves the
   * store's own collection unchanged.
   */
  @Override
  public List getItems() {
    return new ArrayList<>(PageStore.items(store));
  }
}
