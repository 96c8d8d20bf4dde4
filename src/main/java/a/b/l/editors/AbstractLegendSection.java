package a.b.l.editors;

import app.inspector.section.DefaultSectionHelper;
import app.inspector.section.SectionHelper;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public abstract class AbstractLegendSection extends Preferences
{
	/**
	 * Callback that initializes the child control of the section composite.
	 *
	 * @param parent the control's parent composite
	 */
	protected abstract void createContent(Composite parent);

	//-------------------------------------------------------------------------
	//-------------------------------------------------------------------------

	@Override
	public void refresh()
	{
		super.refresh();
	}

	//-------------------------------------------------------------------------
	//-------------------------------------------------------------------------

	public AbstractLegendSection()
	{
		// nothing
	}

	@Override
	protected int getFlags()
	{
		// Section style bits
		return Section.NO_TITLE_FOCUS_BOX;
	}

	@Override
	public void createControls(final Composite parent, final TabbedPropertySheetPage page)
	{
		// The base setup runs first, so the widget factory is ready when createContent builds the
		// controls.
		super.createControls(parent, page);
		// Initialize section content
		createContent(parent);
		// The helper is created after the content, so getHelper returns null until createControls
		// has finished.
		createHelper();
		// Listeners are attached last, once the controls they reference exist.
		createListener();
	}

	//-------------------------------------------------------------------------
	//-------------------------------------------------------------------------

	/**
	 * Returns the helper created in {@link #createControls}.
	 */
	@Override
	protected SectionHelper getHelper()
	{
		return this.helper;
	}

	/**
	 * Creates the section helper.
	 */
	private void createHelper()
	{
		this.helper = new DefaultSectionHelper(this, this);
	}

	/**
	 * Gets the number of the legend handled by this section.
	 */
	protected abstract int getLegendNumber();

	//-------------------------------------------------------------------------

	/**
	 * Transient delegate section view helper member.
	 */
	private SectionHelper helper;

	//-------------------------------------------------------------------------
}
