package a.b.l.editors;

import app.core.model.util.CollectionUtil;
import app.fretboard.model.Legend;
import app.inspector.section.SectionHelper;
import app.model.ContainerNode;
import app.model.Mode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The base of the legend sections: a row with a label and a combo of the label modes, showing the
 * common mode of one legend of the selected diagrams and setting the chosen mode on all of them.
 */
public abstract class Preferences extends AbstractPropertySection {

	/** The selected diagrams. */
	private final List<ContainerNode> diagrams = new ArrayList<>();

	/** The row's combo editor. */
	private ItemsEditor editor;

	/** The row's label, which names its commands. */
	private String label;

	/** The section's widget factory; each forms section it creates carries the section style bits. */
	private final TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory() {
		@Override
		public Section createSection(Composite parent, int style) {
			return super.createSection(parent, style | getFlags());
		}
	};

	/** Section style bits. */
	protected abstract int getFlags();

	protected abstract SectionHelper getHelper();

	/** The legend of the given diagram that the section shows. */
	protected abstract Legend getLegendOf(ContainerNode diagram);

	@Override
	public TabbedPropertySheetWidgetFactory getWidgetFactory() {
		return factory;
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		diagrams.clear();
		for (Object editPart : ((IStructuredSelection) selection).toList()) {
			diagrams.add((ContainerNode) ((EditPart) editPart).getModel());
		}
	}

	/** Builds the row: the label and the combo of the label modes. */
	protected void createRow(Composite parent, String label, String tooltip) {
		this.label = label;
		getWidgetFactory().createLabel(parent, label).setToolTipText(tooltip);
		Combo combo = new Combo(parent, SWT.READ_ONLY);
		getWidgetFactory().adapt(combo);
		combo.setToolTipText(tooltip);
		editor = new ItemsEditor(this, combo);
	}

	/** A mode chosen in the combo is set on the shown legend of every selected diagram. */
	protected void createListener() {
		editor.addSelectionChangedListener(event -> {
			if (getHelper().isRefreshing()) {
				return;
			}
			Mode mode = (Mode) editor.getStructuredSelection().getFirstElement();
			// One command for each diagram, so that undo gives each legend back its own mode.
			CompoundCommand command = new CompoundCommand(label);
			for (ContainerNode diagram : diagrams) {
				command.add(new ChangeValueCommand(editor, mode, List.of(diagram), getLegendOf(diagram).getMode()));
			}
			getPart().getAdapter(CommandStack.class).execute(command);
		});
	}

	@Override
	public void refresh() {
		set(this, commonMode());
	}

	/** Sets the mode on the legends of the given diagrams. */
	void apply(Collection<ContainerNode> items, Mode mode) {
		items.forEach(diagram -> getLegendOf(diagram).setMode(mode));
		// A change to part of the selection can leave its legends mixed: the combo then shows none.
		if (commonMode() == null) {
			set(this, null);
		}
	}

	/** The combo shows the given mode, or none for null; showing it is not a choice. */
	static void set(Preferences section, Mode mode) {
		section.getHelper().setRefreshing(true);
		section.editor.setSelection(mode == null ? StructuredSelection.EMPTY : new StructuredSelection(mode));
		section.getHelper().setRefreshing(false);
	}

	/** The mode of the shown legend of all selected diagrams, or null where they differ. */
	private Mode commonMode() {
		return CollectionUtil.commonValue(diagrams.stream().map(diagram -> getLegendOf(diagram).getMode()).toList(), null);
	}
}
