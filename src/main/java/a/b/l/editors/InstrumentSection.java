package a.b.l.editors;

import app.inspector.section.BasePropertySection;
import app.model.ContainerNode;
import app.model.instrument.Layout;
import app.model.instrument.NavigationNode;
import app.model.instrument.RootNavigation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.nebula.widgets.gallery.Gallery;
import org.eclipse.nebula.widgets.gallery.GalleryItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section for the instrument layout of the diagrams: a gallery of the layouts under a
 * navigation bar over the instrument families; a double click on a layout makes it the value.
 */
public class InstrumentSection extends BasePropertySection<ContainerNode> {

	private final NavigationLabelProvider labels = new NavigationLabelProvider(this);

	private Picker picker;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page);
		picker = new Picker(getWidgetFactory().createComposite(parent));
	}

	@Override
	public void refresh() {
		if (isUpdating()) {
			picker.refresh();
			clearUpdating();
		}
	}

	/** The section's value: the instrument layout of the (first) selected diagram. */
	static Layout getValue(InstrumentSection section) {
		return section.getModelAdapters().get(0).getInstrumentLayout();
	}

	/** Gives every selected diagram the layout. */
	static void setValue(InstrumentSection section, Layout layout) {
		for (ContainerNode node : section.getModelAdapters()) {
			node.setInstrumentLayout(layout);
		}
	}

	static Picker getPicker(InstrumentSection section) {
		return section.picker;
	}

	/** The navigation bar and the gallery of the layouts under the chosen navigation node. */
	class Picker {

		final ToolBar bar;
		final Gallery gallery;

		Picker(Composite composite) {
			GridLayoutFactory.fillDefaults().margins(7, 7).applyTo(composite);
			bar = new ToolBar(composite, SWT.FLAT);
			getWidgetFactory().adapt(bar, false, false);
			addNavigation(RootNavigation.ROOT).setSelection(true);
			for (NavigationNode node : NavigationNode.values()) {
				addNavigation(node);
			}
			gallery = new Gallery(composite, SWT.NONE);
			getWidgetFactory().adapt(gallery, false, false);
			GridDataFactory.fillDefaults().grab(true, false).applyTo(gallery);
			gallery.addSelectionListener(new GallerySelectionListener(InstrumentSection.this));
			fill(RootNavigation.ROOT);
		}

		private ToolItem addNavigation(Object node) {
			ToolItem item = new ToolItem(bar, SWT.RADIO);
			item.setText(labels.getText(node));
			item.addListener(SWT.Selection, e -> {
				if (item.getSelection()) {
					fill(node);
					refresh();
				}
			});
			return item;
		}

		/** Shows one group for each family under the node: the root's or the node itself. */
		private void fill(Object node) {
			gallery.removeAll();
			for (NavigationNode family : NavigationNode.values()) {
				if (node == RootNavigation.ROOT || node == family) {
					GalleryItem group = new GalleryItem(gallery, SWT.NONE);
					group.setText(labels.getText(family));
					for (Layout layout : Layout.values()) {
						if (layout.node() == family) {
							GalleryItem item = new GalleryItem(group, SWT.NONE);
							item.setText(layout.label());
							item.setData(layout);
						}
					}
				}
			}
			gallery.requestLayout();
		}

		Layout find(GalleryItem item) {
			return (Layout) item.getData();
		}

		/** Selects the section's value in the gallery. */
		void refresh() {
			Layout value = getValue(InstrumentSection.this);
			List<GalleryItem> selected = new ArrayList<>();
			for (GalleryItem group : gallery.getItems()) {
				for (GalleryItem item : group.getItems()) {
					if (item.getData() == value) {
						selected.add(item);
					}
				}
			}
			gallery.setSelection(selected.toArray(new GalleryItem[0]));
		}
	}
}
