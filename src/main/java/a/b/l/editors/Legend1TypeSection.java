/*
 * Legend section for legend number 1. createContent puts a titled, expanded section into a flat
 * form composite and fills it with one row from createRow, using the legend 1 label and tooltip.
 * getLegendOf maps a selected container to its first legend.
 */
package a.b.l.editors;

import app.inspector.InspectorMessages;
import app.model.ContainerNode;
import app.fretboard.model.Legend;
import app.common.PlatformFlags;

import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Section;

public class Legend1TypeSection extends AbstractLegendSection
{
	@Override
	protected void createContent(final Composite parent)
	{
		final var composite = getWidgetFactory().createFlatFormComposite(parent);
		final var formLayout = new FormLayout();
		formLayout.marginWidth = 0;
		// Top margin is 4 pixels when compact and 2 otherwise.
		formLayout.marginTop = PlatformFlags.compact ? 4 : 2;
		composite.setLayout(formLayout);

		final var section = getWidgetFactory().createSection(composite, Section.TITLE_BAR | Section.EXPANDED);
		section.setText(InspectorMessages.Legend1TypeSection_title);
		final var formDataSection = new FormData();
		formDataSection.left = new FormAttachment(0, 5);
		// The right edge is inset 7 pixels.
		formDataSection.right = new FormAttachment(100, -7);
		section.setLayoutData(formDataSection);

		final var textSection = getWidgetFactory().createComposite(section);
		// A two-column grid with no equal widths receives the row that createRow adds.
		final GridLayout sectionLayout = new GridLayout(2, false);
		sectionLayout.marginLeft = 4;
		sectionLayout.marginRight = 0;
		sectionLayout.marginBottom = 1;
		sectionLayout.marginHeight = 0;
		sectionLayout.marginWidth = 0;
		sectionLayout.verticalSpacing = 0;
		// Columns touch when compact and are 4 pixels apart otherwise.
		sectionLayout.horizontalSpacing = PlatformFlags.compact ? 0 : 4;
		textSection.setLayout(sectionLayout);

		this.createRow(textSection, InspectorMessages.Legend1TypeSection_row1Label, InspectorMessages.Legend1TypeSection_row1Tooltip);
		// The grid composite becomes the section's content under its title bar.
		section.setClient(textSection);
	}

	@Override
	protected Legend getLegendOf(final ContainerNode selectedElement)
	{
		// Number 1 from getLegendNumber pairs with getLegend1 here.
		return selectedElement.getLegend1();
	}

	@Override
	protected int getLegendNumber()
	{
		return 1;
	}

	@Override
	public void refresh()
	{
		// Adds nothing to the inherited refresh.
		super.refresh();
	}

}
