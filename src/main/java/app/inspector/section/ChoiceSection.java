package app.inspector.section;

import app.model.ActionTarget;
import app.model.Mode;
import app.model.TextElement;

import app.inspector.command.BackgroundCommandFactory;
import app.inspector.command.ColourCommandFactory;
import app.inspector.command.TextureCommandFactory;

import org.eclipse.nebula.widgets.opal.switchbutton.SwitchButton;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * Holds a {@link ColorButtonControl colour section} and a {@link ControlHolder texture section}
 * stacked in one container; only one of them is visible, according to the {@link Mode}:
 * {@link Mode#COLOUR} or {@link Mode#TEXTURE}.
 */
public abstract class ChoiceSection implements DetailHost
{
    /**
     * the section key
     */
    private final String key;
    /**
     * the colour command factory
     */
    private final ColourCommandFactory colourProvider;
    /**
     * the texture command factory
     */
    private TextureCommandFactory textureFactory;
    /**
     * the background command factory
     */
    private BackgroundCommandFactory backgroundFactory;
    /**
     * the colour section
     */
    private ColorButtonControl colourSection;
    /**
     * the texture section
     */
    private ControlHolder textureSection;
    /**
     * the handler for property changes
     */
    private SelectionHandler selectionHandler;
    /**
     * the bound toggle button
     */
    private Button toggleButton;
    /**
     * stacks the colour and texture sections
     */
    private StackLayout sectionLayout;
    /**
     * created during {@link #createControls(FormToolkit, Composite)}; holds both sections
     */
    private Composite container;
    /**
     * switch to make either the colour section,
     * or the texture section visible when selected
     */
    private SwitchButton switchButton;
    /**
     * one of {@link #colourSection} or {@link #textureSection}
     */
    private Section currentSection;

    /**
     * @param key the section key
     * @param provider the colour command factory
     * @param textureFactory the texture command factory
     * @param backgroundFactory the background command factory
     */
    protected ChoiceSection(String key, ColourCommandFactory provider, TextureCommandFactory textureFactory, BackgroundCommandFactory backgroundFactory)
    {
        this.key = key;
        colourProvider = provider;
        this.textureFactory = textureFactory;
        this.backgroundFactory = backgroundFactory;
    }

    /**
     * @param element the target element
     * @return the colour for the element
     */
    public abstract RGB colourFor(TextElement element);

    /**
     * @param element the target element
     * @return the text for the element
     */
    public abstract String textFor(TextElement element);

    /**
     * choice of section for the provided element
     *
     * @param element the target element
     * @return the section to use for the element
     */
    public abstract Section sectionFor(TextElement element);

    /**
     * Ignored; no label is required.
     *
     * @param value the label text; ignored
     */
    @Override public void setLabel(String value)
    {
    }

    /**
     * @return the section key
     */
    @Override public String getKey()
    {
        return key;
    }

    /**
     * @return the colour {@link ColourCommandFactory}
     */
    @Override public ColourCommandFactory getDetailModel()
    {
        return colourProvider;
    }

    /**
     * @return the texture command factory
     */
    public TextureCommandFactory getTextureFactory()
    {
        return textureFactory;
    }

    /**
     * @return the background command factory
     */
    public BackgroundCommandFactory getBackgroundFactory()
    {
        return backgroundFactory;
    }

    /**
     * Creates the container with {@link #colourSection} and {@link #textureSection},
     * showing the one that matches {@link #getCurrentMode()}.
     *
     * @param toolkit the toolkit to use with generating UI
     * @param parent  the parent composite
     */
    public final void createControls(FormToolkit toolkit, Composite parent)
    {
        container = toolkit.createComposite(parent);
        sectionLayout = new StackLayout();
        container.setLayout(sectionLayout);

        colourSection = new ColorButtonControl(container, toolkit);
        textureSection = new ControlHolder(container, toolkit);
        currentSection = getCurrentMode() == Mode.COLOUR ? colourSection : textureSection;
        sectionLayout.topControl = currentSection.getControl();
    }

    /**
     * @return the texture section
     */
    public ControlHolder getControlHolder()
    {
        return textureSection;
    }

    /**
     * @return the {@link #colourSection}
     */
    @Override public final ColorButtonControl getColorButton()
    {
        return colourSection;
    }

    /**
     * @param handler the handler
     */
    public final void setSelectionHandler(final SelectionHandler handler)
    {
        selectionHandler = handler;
    }

    /**
     * @return the selection handler
     */
    public final SelectionHandler getSelectionHandler()
    {
        return selectionHandler;
    }

    /**
     * @param target the target element
     * @return the fill colour for the element
     */
    public abstract RGB fillFor(TextElement target);

    /**
     * @return the type name
     */
    public abstract String getTypeName();

    /**
     * @return the {@link Mode} - one of {@link Mode#COLOUR} or {@link Mode#TEXTURE}
     */
    public abstract Mode getCurrentMode();

    /**
     * @param button the toggle button
     */
    @Override public void bindButton(Button button)
    {
        toggleButton = button;
    }

    /**
     * @param button the colour/texture switch
     */
    public void setSwitchButton(final SwitchButton button)
    {
        switchButton = button;
    }

    /**
     * @return the colour/texture switch
     */
    public SwitchButton getSwitchButton()
    {
        return switchButton;
    }

    /**
     * @see DetailHost#getButton()
     */
    @Override public Button getButton()
    {
        return toggleButton;
    }

    /**
     * Switches to the other section, refreshes it and notifies its
     * listeners of the new {@link Mode}.
     */
    public final void updateMode()
    {
        var sync = ColorButtonControl.getSharedValue();

        currentSection = currentSection.equals(colourSection) ? textureSection : colourSection;
        currentSection.refresh();
        Mode currentMode = currentSection.equals(colourSection) ? Mode.COLOUR : Mode.TEXTURE;
        sectionLayout.topControl = currentSection.getControl();
        container.layout();

        var listeners = currentSection.getListeners();

        if (listeners.length > 0)
        {
            PropertyChangeEvent event = new PropertyChangeEvent(this, PROPERTY, null, currentMode);

            for (int cursor = 0; cursor < listeners.length; cursor++)
            {
                ((IPropertyChangeListener) listeners[cursor]).propertyChange(event);
            }
        }
    }

    /**
     * Shows the section that {@link #sectionFor(TextElement)} chooses for the element.
     *
     * @param element the indicated text element
     */
    public void selectFor(final TextElement element)
    {
        switchButton.setSelection(getColorButton().equals(sectionFor(element))); // the sections are either one or the other
        switchButton.redraw();

        currentSection = switchButton.getSelection() ? colourSection : textureSection;
        sectionLayout.topControl = currentSection.getControl();
        container.layout();
    }

    /**
     * @return the {@link #textureSection} or {@link #colourSection}
     */
    public Section getCurrentSection()
    {
        return currentSection;
    }

    /**
     * Nothing to refresh here.
     */
    @Override public void refresh()
    {
    }

    /**
     * @param target the element
     * @return the hover colour for feedback
     */
    @Override public RGB hoverColorFor(ActionTarget target)
    {
        return fillFor((TextElement) target);
    }

    /**
     * @return {@link SelectionHandler}
     */
    @Override public IPropertyChangeListener getChangeListener()
    {
        return getSelectionHandler();
    }

    /**
     * @param target the element
     * @return the fill colour for feedback
     */
    @Override public RGB colorFor(ActionTarget target)
    {
        return colourFor((TextElement) target);
    }

    // decodes the property name
    static
    {
        char[] chars = "".toCharArray();
        int mask = 7;
        int key = 11;
        int magic;

        for(int index = 0;index < chars.length;index++)
        {
            switch(index % mask)
            {
                case 0:
                    magic = 97;
                    break;

                case 1:
                    magic = 22;
                    break;

                case 2:
                    magic = 12;
                    break;

                case 3:
                    magic = 10;
                    break;

                case 4:
                    magic = 90;
                    break;

                case 5:
                    magic = 71;
                    break;

                default:
                    magic = 125;
            }

            chars[index] ^= (key ^ magic);
        }

        PROPERTY = new String(chars).intern();
    }

    private static final String PROPERTY;
}
