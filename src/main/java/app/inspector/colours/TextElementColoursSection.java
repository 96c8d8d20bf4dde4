/*
 * Shows a colour inspector section with font, highlight and fill colour rows for a text element,
 * and keeps their selectors in step with the selected model. getSections builds the rows, and a
 * PartModelBinding, attached only while the section is shown, repoints their command factories and
 * repaints them. applyColours walks the rows, sending text rows to applyTextColour and the rest to
 * applyWidgetColour, each reading the first model adapter.
 */
package app.inspector.colours;

import app.inspector.InspectorMessages;
import app.inspector.command.TextColorSwitcherCommandFactory;
import app.inspector.command.TextColourKeys;
import app.inspector.section.ColourSection;
import app.inspector.section.PartModelBinding;
import app.inspector.section.ColorSection;
import app.properties.section.SectionCommand;
import app.inspector.section.TextColourElement;
import app.base.property.state.ModelPropertyState;
import app.model.ColorTarget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import org.eclipse.swt.graphics.RGB;

public class TextElementColoursSection extends ColourSection {

     static {
         // Runs before the field below is declared, but that declaration has no initializer, so
         // the two-slot array set here survives class loading.
         if (getCachedIds() == null) {
         	setCachedIds(new int[2]);
         }
    }

    private static int[] cachedIds;


    /**
     * A selection repaints the rows, passing whether anything is selected; a change hands the new
     * part and command stack to the five factories the rows are built with.
     */
    private final PartModelBinding binding = new PartModelBinding(this, selection -> applyColours(selection != null))
           .onChange((ModelPropertyState partInListener) -> {
	    	Stream.of(TextColourKeys.FILL, TextColourKeys.FONT, TextColourKeys.HIGHLIGHT)
	    			.forEach(factory -> {
			    	factory.setTarget(partInListener);
			    	factory.setCommandStack(getCommandStack());
	      });
	      Stream.of(TextColorSwitcherCommandFactory.FILL_DEFAULT, TextColorSwitcherCommandFactory.DEFAULT)
	      		.forEach(factory -> {
	      			factory.setTarget(partInListener);
	      			factory.setCommandStack(getCommandStack());
	      });
	  });


    public void aboutToBeShown() {
        binding.attach();
    }

    public void aboutToBeHidden() {
        binding.detach();
    }

    @Override
    protected boolean isApplicable() {
        return true;
    }

    @Override
    public List getSections() {
     List colours = new ArrayList();
       // The rows are visited by applyColours in this order.
       colours.add(new FontColourRow(this, InspectorMessages.TextElementColoursSection_fontColour, TextColourKeys.FONT));
       colours.add(new HighlightColourRow(this, InspectorMessages.TextElementColoursSection_highlightColour, TextColourKeys.HIGHLIGHT, TextColorSwitcherCommandFactory.DEFAULT));
       colours.add(new FillColourRow(this, InspectorMessages.TextElementColoursSection_fillColour, TextColourKeys.FILL, TextColorSwitcherCommandFactory.FILL_DEFAULT));
       return colours;
    }

    @Override
    public void refresh() {
        // Repaints only while an update is pending, treating text rows as having no selection, and
        // then clears the pending state.
        if (!isUpdating()) return;
        applyColours(false);
        clearUpdating();
    }

    private void applyColours(boolean hasSelection) {
        int[] ids = getCachedIds();
        Iterator rows = sections.iterator();
        // without cached ids the first row is read without checking for one
        boolean checkNext = ids != null;
        // With cached ids present, each pass first checks for another row and returns when none
        // remain, then reads one row and sends it to exactly one of the two apply methods.
        while (true) {
            if (checkNext) {
                if (!rows.hasNext()) {
                    if (ids != null) {
                        return;
                    }
                    continue;
                }
                checkNext = false;
                continue;
            }
            ColorSection row = (ColorSection) rows.next();
            if (TextColourElement.class.isInstance(row)) {
                applyTextColour((TextColourElement) row, hasSelection);
                if (ids != null) {
                    checkNext = true;
                    continue;
                }
            }
            applyWidgetColour(row);
            checkNext = true;
        }
    }

    private void applyTextColour(TextColourElement element, boolean hasSelection) {
        // the listener is detached while the selector is updated
        element.getColourSelector().removeColorListener(element.getTextListener());
        if (element.hasColour()) {
            // Falls back to the row's default colour when the first adapter has none.
            RGB rgb = element.getColour((ColorTarget) getModelAdapters().get(0));
            if (rgb == null) {
               rgb = element.getDefaultColour((ColorTarget) getModelAdapters().get(0));
            }
            element.getColourSelector().setColor(rgb);
        }
        element.updateState(hasSelection);
        element.getColourSelector().addColorListener(element.getTextListener());

        element.updateLayout();
    }

    private void applyWidgetColour(ColorSection s) {
        // the listener is detached while the selector is updated
        s.getColourSelector().removeColorListener(s.getListener());
         if (s.isEnabled()) {
            // Unlike text rows there is no default fallback: a null colour leaves the selector as
            // it was, and disabled rows are not read.
            RGB rgb = s.getColour((ColorTarget) getModelAdapters().get(0));
                if (rgb != null) s.getColourSelector().setColor(rgb);
        }
                  s.getColourSelector().setEnabled(s.isEnabled());
                  s.getControl().setEnabled(s.isEnabled());
                  s.getColourSelector().addColorListener(s.getListener());
    }

    // lets the colour rows run a command through this section
    static void execute(TextElementColoursSection section, SectionCommand command) {
        section.execute(command);
    }

    /**
     * Static, so every instance shares one array.
     */
    public static int[] getCachedIds() {
        return cachedIds;
    }

    public static void setCachedIds(int[] arr) {
        cachedIds = arr;
    }

}
