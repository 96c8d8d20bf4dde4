/*
 * Property section with two check boxes that show whether every selected container has its title
 * visible and its footer visible. createControls builds a titled section whose container uses a
 * FormLayout. When the update flag is set, refresh recomputes each box from the selection and then
 * clears the flag. The two listeners exist from construction, and static getters let code in the
 * package reach the buttons.
 */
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FretboardTitleVisibilitySection extends BasePropertySection<ContainerNode>
{
	/**
	 * Public constructor.
	 */
	public FretboardTitleVisibilitySection()
	{
		// nothing
	}

	//-------------------------------------------------------------------------
	//
	// Property Section interface
	//
	//-------------------------------------------------------------------------	

	@Override
	public void createControls(final Composite parent, final TabbedPropertySheetPage page)
	{
		super.createControls(parent, page);
		final Composite comp = getWidgetFactory().createFlatFormComposite(parent);
		final var compLayout = new FormLayout();
		compLayout.marginWidth = 0;
		// Top margin is 4 pixels when PlatformFlags.compact is set and 2 otherwise.
		compLayout.marginTop = PlatformFlags.compact ? 4 : 2;
		comp.setLayout(compLayout);

		// Create parent section
		final Section section = getWidgetFactory().createSection(comp, Section.TITLE_BAR | Section.EXPANDED | Section.NO_TITLE_FOCUS_BOX);
		section.setText(InspectorMessages.FretboardTitleVisibilitySection_labelTitle);
		final FormData formData = new FormData();
		// The section's left edge sits 5 pixels in from the left, and its right edge 4 pixels in
		// from the right (100 percent minus 4).
		formData.left = new FormAttachment(0, 5);
		formData.right = new FormAttachment(100, -4);
		section.setLayoutData(formData);

		// Container composite
		final Composite container = getWidgetFactory().createComposite(section);
		final var formLayout = new FormLayout();
		formLayout.spacing = 2;
		container.setLayout(formLayout);

		// Two buttons in FormLayout
		// Show title toggle
		this.showTitleButton = getWidgetFactory().createButton(container, //
				InspectorMessages.FretboardTitleVisibilitySection_buttonShowTitle, //
				SWT.CHECK | SWT.NO_FOCUS);
		final var fdShowTitle = new FormData();
		fdShowTitle.left = new FormAttachment(0, 5);
		this.showTitleButton.setLayoutData(fdShowTitle);

		// Show footer toggle
		this.showFooterButton = getWidgetFactory().createButton(container,//
				InspectorMessages.FretboardTitleVisibilitySection_buttonShowFooter, //
				SWT.CHECK | SWT.NO_FOCUS);
		final var fdShowFooter = new FormData();
		// Attaching the left edge to the title box, 5 pixels apart, puts the footer box on the
		// same row to the right of the title box.
		fdShowFooter.left = new FormAttachment(this.showTitleButton, 5);
		this.showFooterButton.setLayoutData(fdShowFooter);

		// The container becomes the section's client, the content shown under the title bar.
		section.setClient(container);
	}

	@Override
	public void refresh()
	{
		// Nothing happens unless the update flag is set, and the flag is cleared once both boxes
		// are refreshed.
		if (isUpdating())
		{
			// Removing before adding keeps exactly one registration of each listener however often
			// refresh runs; createControls attaches none, so the first refresh is what adds them.
			this.showTitleButton.removeSelectionListener(this.titleListener);
			this.showTitleButton.setSelection(allTitlesVisible());
			this.showTitleButton.addSelectionListener(this.titleListener);

			this.showFooterButton.removeSelectionListener(this.footerListener);
			this.showFooterButton.setSelection(allFootersVisible());
			this.showFooterButton.addSelectionListener(this.footerListener);
			this.clearUpdating();
		}
	}

	//-------------------------------------------------------------------------
	//-------------------------------------------------------------------------

	private boolean allTitlesVisible()
	{
		// With an empty selection the loop never runs and true is returned, so the box shows
		// checked. Example: with three containers where one hides its title, the second check
		// returns false.
		for (final ContainerNode component : getModelAdapters())
		{
			if (!component.isTitleVisible())
			{
				return false;
			}
		}
		return true;
	}

	private boolean allFootersVisible()
	{
		// Same all-or-nothing rule as for titles, applied to the footer flag.
		for (final ContainerNode component : getModelAdapters())
		{
			if (!component.isFooterVisible())
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Static accessors give package code the buttons without exposing the private fields.
	 */
	static Button getTitleButton(final FretboardTitleVisibilitySection section)
	{
		return section.showTitleButton;
	}

	static Button getFooterButton(final FretboardTitleVisibilitySection section)
	{
		return section.showFooterButton;
	}

	//-------------------------------------------------------------------------
	//
	// Transient fields
	//
	//-------------------------------------------------------------------------	

	/** Toggle title button. */
	private Button showTitleButton;
	/** Toggle footer button. */
	private Button showFooterButton;
	/** Listener for the show title button. */
	private SelectionListener titleListener = new GroupApplyListener(this);
	/** Listener for the show footer button. */
	private SelectionListener footerListener = new GroupApplyAltListener(this);

	//-------------------------------------------------------------------------
}
