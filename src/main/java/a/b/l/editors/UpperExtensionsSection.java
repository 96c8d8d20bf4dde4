/*
 * Property section with three radio buttons, one for each OctaveMode used here, that shows and
 * sets the octave mode of the selected containers. createControls creates all three radios with
 * one shared OctaveExtensionCommandListener. When the update flag is set, refresh resolves a
 * common mode across the selection, checks the matching radio, tells the listener which box is
 * selected and clears the flag. Static getters let the listener read the single-octave and always
 * buttons.
 */
package a.b.l.editors;

import app.inspector.InspectorMessages;
import app.model.ContainerNode;
import app.fretboard.model.chord.extension.OctaveMode;
import app.inspector.section.BasePropertySection;
import app.inspector.section.CheckboxLabelComposite;
import app.inspector.section.SectionControlFactory;

import java.util.Collection;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.RowLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section for the upper extensions mode.
 */
public class UpperExtensionsSection extends BasePropertySection<ContainerNode>
{
	/**
	 * Public constructor.
	 */
	public UpperExtensionsSection()
	{
		// nothing
	}

	@Override
	public void createControls(final Composite parent, final TabbedPropertySheetPage page)
	{
		super.createControls(parent, page);
		// The client composite from createSectionClient holds the radio container.
		final var comp = this.createSectionClient(parent, InspectorMessages.UpperExtensionsSection_title);

		// 3 radio buttons in RowLayout
		final var container = getWidgetFactory().createComposite(comp);
		// The radio container spans two columns of the client's grid.
		GridDataFactory.swtDefaults().span(2, 1).applyTo(container);
		// The radios are stacked vertically, 2 pixels apart.
		final RowLayout rowLayout = RowLayoutFactory.fillDefaults()//
				.type(SWT.VERTICAL)//
				.spacing(2)//
				.create();
		container.setLayout(rowLayout);

		final SectionControlFactory sectionFactory = new SectionControlFactory(getWidgetFactory());

		// Each radio is registered with the same listener instance, which is created with the
		// section, so it already exists here.
		this.singleOctaveButton = sectionFactory.createControl(container, SWT.RADIO, //
				OctaveMode.SINGLE_OCTAVE_ONLY.getText(),//
				this.octaveListener);
		this.beyondOctaveButton = sectionFactory.createControl(container, SWT.RADIO,//
				OctaveMode.UPPER_EXTENSIONS_BEYOND_LOWER_OCTAVE.getText(),//
				this.octaveListener);
		this.alwaysButton = sectionFactory.createControl(container, SWT.RADIO,//
				OctaveMode.ALWAYS_UPPER_EXTENSIONS.getText(),//
				this.octaveListener);
	}

	@Override
	public void refresh()
	{
		if (isUpdating())
		{
			// A null result means a mixed or empty selection.
			final var octaveMode = resolveOctaveMode(getModelAdapters());

			// With a null mode every comparison is false, so all three radios are unchecked.
			applyInputState(this.singleOctaveButton, octaveMode == OctaveMode.SINGLE_OCTAVE_ONLY);
			applyInputState(this.beyondOctaveButton, octaveMode == OctaveMode.UPPER_EXTENSIONS_BEYOND_LOWER_OCTAVE);
			applyInputState(this.alwaysButton, octaveMode == OctaveMode.ALWAYS_UPPER_EXTENSIONS);
			// The listener keeps the selected radio, so that undo can select it again.
			final var selected = octaveMode == null ? null : octaveMode == OctaveMode.SINGLE_OCTAVE_ONLY ? this.singleOctaveButton
					: octaveMode == OctaveMode.ALWAYS_UPPER_EXTENSIONS ? this.alwaysButton : this.beyondOctaveButton;
			// The listener gets the inner checkbox, or null when the selection is mixed, so the
			// next command it builds knows the previously selected button.
			this.octaveListener.setButton(selected == null ? null : CheckboxLabelComposite.getCheckbox(selected));
			this.clearUpdating();
		}
	}

	//-------------------------------------------------------------------------

	private OctaveMode resolveOctaveMode(final Collection<ContainerNode> selection)
	{
		// Example: modes [SINGLE, SINGLE] give SINGLE, [SINGLE, ALWAYS] give null when the second
		// one is compared, and an empty selection gives null.
		OctaveMode state = null;
		for (final ContainerNode model : selection)
		{
			final var s = model.getOctaveMode();
			if (state == null)
			{
				state = s;
			}
			else if (state != s)
			{
				// Not all elements are equal
				return null;
			}
		}
		// If state != null, all elements are equal
		return state;
	}

	/**
	 * Read by OctaveExtensionCommandListener to choose the mode.
	 */
	static CheckboxLabelComposite getSingleOctaveButton(final UpperExtensionsSection section)
	{
		return section.singleOctaveButton;
	}

	static CheckboxLabelComposite getAlwaysButton(final UpperExtensionsSection section)
	{
		return section.alwaysButton;
	}

	//-------------------------------------------------------------------------
	//-------------------------------------------------------------------------

	private CheckboxLabelComposite singleOctaveButton;
	/**
	 * The listener needs no getter for this radio, because its mode is the fallback when neither
	 * of the other two is selected.
	 */
	private CheckboxLabelComposite beyondOctaveButton;
	private CheckboxLabelComposite alwaysButton;

	/** Property section response delegate. */
	private final AbstractToggleCommandListener octaveListener = new OctaveExtensionCommandListener(this);

	//-------------------------------------------------------------------------
}
