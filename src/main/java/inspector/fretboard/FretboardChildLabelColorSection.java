/*
 * Inspector section with one color chooser for the selected fretboard child labels, marking
 * whether they use an override color or the default. createControls builds the chooser and a
 * ColorPresenter that receives the constructor's command factory. setInput then gives the current
 * model adapters to that presenter, so it must run after createControls. updateControls reads
 * every adapter to set the marker and the color. It runs from refresh while the updating flag is
 * set, or from the listener when the observed property changes.
 */
package inspector.fretboard;

import app.inspector.InspectorMessages;
import app.inspector.layout.ColorChooserControl;
import app.inspector.layout.ColorMode;
import app.property.command.ColorPresenter;
import app.core.model.util.CollectionUtil;
import app.inspector.section.BasePropertySection;

import java.beans.PropertyChangeListener;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;

public abstract class FretboardChildLabelColorSection extends ColorSectionBase {

    private String observedProperty;
    private BiFunction colorCommandFactory;

    private ColorChooserControl colorChooser;
    private ColorPresenter colorPresenter;

    /**
     * Both arguments must be non-null, because the listener dereferences the property name and the
     * presenter receives the factory.
     */
    protected FretboardChildLabelColorSection(String observedProperty, BiFunction colorCommandFactory) {
        assert observedProperty != null;
        assert colorCommandFactory != null;
        this.observedProperty = observedProperty;
        this.colorCommandFactory = colorCommandFactory;
    }

    @Override
    protected String getTitle() {
        return InspectorMessages.FretboardChildLabelColorSection_title;
    }

    @Override
    protected void createControls() {
        Composite parent = getSectionComposite();
        colorChooser = new ColorChooserControl(parent, getWidgetFactory());
        colorChooser.setLabel(InspectorMessages.FretboardChildLabelColorSection_asFretboardSettingLabel);
        colorPresenter = new ColorPresenter(getModelAdapters(), colorCommandFactory, this);
        colorChooser.setPresenter(colorPresenter);
        addControl(colorChooser);
    }

    @Override
    public void refresh() {
        // Work is done only while the updating flag is set, and clearing it afterwards makes
        // repeated refreshes do nothing until it is set again.
        if (!isUpdating()) {
            return;
        }

        updateControls();
        clearUpdating();
    }

    @Override
    public void setInput(IWorkbenchPart part, ISelection selection) {
        super.setInput(part, selection);
        // colorPresenter is created in createControls, so this call depends on that order.
        colorPresenter.setElements(getModelAdapters());
    }

    @Override
    protected PropertyChangeListener getPropertyChangeListener() {
        return propertyListener;
    }

    private final PropertyChangeListener propertyListener = evt -> {
        String property = evt.getPropertyName();
        // Calling equals on the stored name means events with a null property name never match.
        if (observedProperty.equals(property)) {
            updateControls();
        }
    };

    protected void updateControls() {
        // The chooser's listener is cleared before it is repopulated, and the presenter is
        // attached again at the end of this method.
        colorChooser.setChangeListener(null);
        resetState();
        // update marker
        colorChooser.setMarker(CollectionUtil.commonValue(getModelAdapters().stream()
                .map(e -> e.getOverrideColor() == null ? ColorMode.DEFAULT : ColorMode.OVERRIDE)
                .collect(Collectors.toList()), null));

        // update color
        RGB defaultValue = getDefaultColor();
        RGB commonValue = CollectionUtil.commonValue(getModelAdapters().stream()
                .map(e -> e.getOverrideColor())
                .collect(Collectors.toList()), null);
        // When commonValue yields null, the first adapter's own color is shown instead.
        RGB rgb = Optional.ofNullable(commonValue).orElse(defaultValue);
        colorChooser.setColor(rgb);
        colorPresenter.updateColor(rgb);
        colorChooser.setPresenter(colorPresenter);
        if (BasePropertySection.getCacheState() == 0) {
            resetCache(new int[5]);
        }
    }

    protected RGB getDefaultColor() {
        // Requires at least one model adapter; only the first adapter's color is used.
        return getModelAdapters().get(0).getColor();
    }

}
