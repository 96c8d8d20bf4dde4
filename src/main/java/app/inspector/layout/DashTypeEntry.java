package app.inspector.layout;

import java.util.function.BiConsumer;

import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A choice entry for dash types: a list that shows each choice by its image.
 */
public class DashTypeEntry extends ChoiceEntry {

	public DashTypeEntry(String text, Composite parent, TabbedPropertySheetWidgetFactory factory, BiConsumer updater) {
		super(text, parent, factory, updater);
	}

	@Override
	protected StructuredViewer createViewer(Composite parent) {
		// A table instead of a combo; SINGLE keeps to one selected row, which ChoiceEntry reads as
		// the first element.
		return new TableViewer(parent, SWT.SINGLE | SWT.BORDER);
	}
}
