package a.b.l.editors;

import app.inspector.InspectorMessages;
import app.model.ContainerNode;
import app.common.PlatformFlags;
import app.inspector.section.BasePropertySection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section for the tuning text visibility
 * toggle button.
 */
public class InstrumentTuningSection extends BasePropertySection<ContainerNode>
{
	/**
	 * Public constructor.
	 */
	public InstrumentTuningSection()
	{
		// nothing
	}

	/**
	 * Initializes the section layout.
	 */
	@Override
	public void createControls(final Composite parent, final TabbedPropertySheetPage page)
	{
		super.createControls(parent, page);
		final var comp = getWidgetFactory().createFlatFormComposite(parent);
		final var compLayout = new FormLayout();
		compLayout.marginWidth = 3;
		comp.setLayout(compLayout);

		// Create the section title and overall composite
		final var section = getWidgetFactory().createSection(comp, Section.TITLE_BAR | Section.EXPANDED);
		section.setText(InspectorMessages.InstrumentTuningSection_title);
		final var formData = new FormData();
		formData.left = new FormAttachment(0, 5);
		formData.top = new FormAttachment(0, 4);
		formData.right = new FormAttachment(100, -4);
		section.setLayoutData(formData);

		// Section container
		final var container = getWidgetFactory().createComposite(section);
		final var gridLayout = new GridLayout(2, false);
		gridLayout.marginLeft = PlatformFlags.compact ? 1 : 0;
		gridLayout.marginBottom = 2;
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		gridLayout.verticalSpacing = 6;
		container.setLayout(gridLayout);

		// Show tuning toggle
		this.tuningTextButton = getWidgetFactory().createButton(container,//
				InspectorMessages.InstrumentTuningSection_buttonShowTuningText, //
				SWT.CHECK);
		this.tuningTextButton.setToolTipText(InspectorMessages.InstrumentTuningSection_buttonShowTuningTooltip);

		section.setClient(container);
		// The listener is only created here, so refresh before createControls would add a null
		// listener.
		this.createListener();
	}

	/**
	 * Creates the listener for the tuning button.
	 */
	private void createListener()
	{
		this.tuningListener = new TuningToggleListener(this);
	}

	/**
	 * Updates the visibility toggle state.
	 */
	@Override
	public void refresh()
	{
		if (isUpdating())
		{
			// The listener is detached during the programmatic update, since setSelection would
			// otherwise run a TuningToggleListener and push a command.
			this.tuningTextButton.removeSelectionListener(this.tuningListener);
			this.tuningTextButton.setSelection(allTuningVisible());
			this.tuningTextButton.addSelectionListener(this.tuningListener);
			this.clearUpdating();
		}
	}

	/**
	 * Returns false if any of the currently selected instruments does not show the
	 * tuning text, true otherwise.
	 */
	private boolean allTuningVisible()
	{
		// An empty selection leaves the button checked, because the loop finds nothing hidden.
		for (final ContainerNode component : getModelAdapters())
		{
			if (!component.isTuningVisible())
			{
				return false;
			}
		}
		return true;
	}

	static Button getTuningButton(final InstrumentTuningSection section)
	{
		return section.tuningTextButton;
	}

	//-------------------------------------------------------------------------
	//-------------------------------------------------------------------------

	/** Toggle tuning text button. */
	private Button tuningTextButton;
	/** Response handler for the visibility button. */
	private SelectionListener tuningListener;

	//-------------------------------------------------------------------------
}
