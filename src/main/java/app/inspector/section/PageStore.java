/*
 * Builds a tabbed colour section of the diagram: createControls makes one tab per name and one row
 * per item, and records each row's host in a shared list. PageController reads that list and the
 * selected items through this store, and its listener is the section's change listener, so model
 * changes reach the rows through it. A colour or switch change on a row becomes one compound
 * command on the editor's command stack. refresh hands the work to the controller and then clears
 * the updating state that the controller checks.
 */
package app.inspector.section;

import a.b.l.editors.ColourSection;
import app.inspector.InspectorMessages;
import app.model.ActionTarget;
import app.model.Mode;
import app.model.TextElement;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.nebula.widgets.opal.switchbutton.SwitchButton;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A colour section of the diagram in tabs, one per name of getTabNames(). Each tab lists its items
 * in rows: a label, the item's switch where it has one, and its colour button (or, for a choice,
 * its colour and texture sections). A colour chosen on a row goes to every selected diagram as one
 * command, through the row's factory.
 */
public abstract class PageStore extends ColourSection {

	/**
	 * The controller holds this store, and through it reads the hosts and the selected items.
	 */
	private final PageController controller = new PageController(this);
	/**
	 * Filled by createRow in tab and row order; the controller walks it on each refresh.
	 */
	private final List<PageHost> hosts = new ArrayList<>();

	protected abstract List getTabNames();

	protected abstract List getTabContents(String tabName);

	/** The number of grid columns of the tab with the given label. */
	public abstract int getTabColumns(String tabLabel);

	/** The keyed colours, each shown in a row of its own (ListPageAdapter). */
	protected abstract List getIntervalItems();

	/**
	 * Lets PageController, in the same package, read the selected items.
	 */
	static List items(PageStore store) {
		return store.getItems();
	}

	List<PageHost> getHosts() {
		return hosts;
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page);
		TabbedPropertySheetWidgetFactory toolkit = getWidgetFactory();
		Composite client = createSectionClient(parent, InspectorMessages.AbstractTabbedColoursSection_coloursSectionTitle);
		CTabFolder folder = toolkit.createTabFolder(client, SWT.FLAT | SWT.TOP);
		GridDataFactory.fillDefaults().span(2, 1).applyTo(folder);
		for (Object tabName : getTabNames()) {
			int columns = getTabColumns((String) tabName);
			Composite grid = toolkit.createComposite(folder);
			GridLayoutFactory.swtDefaults().numColumns(columns).applyTo(grid);
			for (Object item : getTabContents((String) tabName)) {
				createRow(toolkit, grid, columns, item);
			}
			CTabItem tab = toolkit.createTabItem(folder, SWT.NONE);
			tab.setText((String) tabName);
			tab.setControl(grid);
		}
		folder.setSelection(0);
		// Tab switches are relayed to the controller.
		folder.addSelectionListener(new SelectionRelay(controller));
	}

	private void createRow(TabbedPropertySheetWidgetFactory toolkit, Composite grid, int columns, Object item) {
		// An item listed by getIntervalItems is wrapped in a ListPageAdapter built from its
		// ColorContext; any other item must already be a PageHost, or the cast fails.
		PageHost host = getIntervalItems().contains(item)
				? new ListPageAdapter(this, (ColorContext) item, null, (ColorContext) item)
				: (PageHost) item;
		hosts.add(host);
		toolkit.createLabel(grid, host.getKey());
		// Counts the grid cells taken before the host's own controls: one for the label, plus one
		// for a switch or a check. For example, with 4 columns and a check, cells is 2 and the
		// last control spans 2.
		int cells = 1;
		if (host instanceof ChoiceSection) {
			ChoiceSection choice = (ChoiceSection) host;
			SwitchButton switchButton = new SwitchButton(grid, SWT.NONE);
			switchButton.setTextForSelect(Mode.COLOUR.label());
			switchButton.setTextForUnselect(Mode.TEXTURE.label());
			switchButton.setToolTipText(InspectorMessages.AbstractTabbedColoursSection_switchButtonTooltip);
			switchButton.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> choice.updateMode()));
			choice.setSwitchButton(switchButton);
			choice.setSelectionHandler(new SelectionHandler(this, choice));
			cells++;
		} else if (host instanceof EditableHost) {
			Button check = toolkit.createButton(grid, null, SWT.CHECK);
			check.setToolTipText(InspectorMessages.AbstractTabbedColoursSection_switchButtonColourOnOffTooltip);
			check.addSelectionListener(SelectionListener.widgetSelectedAdapter(
					e -> applyOverride((ListPageBase) host, (ColorContext) item, check.getSelection())));
			host.bindButton(check);
			cells++;
		}
		host.createControls(toolkit, grid);
		Control[] children = grid.getChildren();
		// Takes the last child to be the last control the host just created, and stretches it over
		// the rest of the row.
		GridDataFactory.swtDefaults().span(columns - cells, 1).applyTo(children[children.length - 1]);

		if (host instanceof ChoiceSection) {
			ChoiceSection choice = (ChoiceSection) host;
			// The same listener watches both the colour button and the texture field of the
			// choice.
			choice.getColorButton().addPropertyChangeListener(choice.getChangeListener());
			choice.getControlHolder().addPropertyChangeListener(choice.getChangeListener());
		}
		if (host instanceof DetailHost) {
			addColourListener(host.getColorButton(), ((DetailHost) host).getDetailModel(), false);
		} else {
			// Any host that is not a DetailHost must be an EditableHost; its edit model builds the
			// command for each target with the row's item.
			addColourListener(host.getColorButton(), (target, rgb, button) -> ((EditableHost) host).getEditModel()
					.createIntervalCommand((TextElement) target, rgb, (ColorContext) item), true);
		}
		new TextControlListener(host.getColorButton());
	}

	/** Sets whether the keyed colour overrides the default, on every selected diagram. */
	private void applyOverride(ListPageBase page, ColorContext context, boolean own) {
		// One compound command, so the switch on all selected diagrams is undone in a single step.
		CompoundCommand command = new CompoundCommand();
		for (Object item : getItems()) {
			command.add(page.getSwitcherFactory().createIntervalCommand((ActionTarget) item, context.getKey(), own));
		}
		getCommandStack().execute(command);
	}

	@Override
	public void refresh() {
		controller.refresh();
		// Cleared only after the controller's refresh, so that during it isRefreshSkipped still
		// sees the section as updating.
		clearUpdating();
	}

	@Override
	protected PropertyChangeListener createChangeListener() {
		return controller.listener;
	}
}
