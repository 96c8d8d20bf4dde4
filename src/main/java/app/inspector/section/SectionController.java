package app.inspector.section;

import app.base.property.state.ModelPropertyState;
import app.common.PlatformFlags;
import app.common.widgets.ToolbarFactory;
import app.inspector.InspectorMessages;
import app.model.BooleanState;
import app.model.CommandTarget;
import app.model.TextElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.nebula.widgets.opal.roundedtoolbar.RoundedToolItem;
import org.eclipse.nebula.widgets.opal.roundedtoolbar.RoundedToolbar;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The text style toolbar: one toggle item per style key of the selected text elements. An item is
 * selected while the first element's style is on, and a click sets the style of every selected
 * element in one command. Bold, italic, underline and strikethrough are {@link ToolbarActionItem}s;
 * the script items listen through {@link CommandItemListener}.
 */
public class SectionController extends BasePropertySection<TextElement> {

	/**
	 * Each change of the bound element reruns update; update reads the state through the binding
	 * rather than from this argument.
	 */
	private final PartModelBinding state = new PartModelBinding(this, s -> update());
	private final List<ToolbarActionItem> items = new ArrayList<>();
	private final Map<String, RoundedToolItem> scriptItems = new LinkedHashMap<>();

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page);
		Composite client = getWidgetFactory().createComposite(parent);
		client.setLayout(new RowLayout());
		RoundedToolbar toolbar = ToolbarFactory.createToolbar(client, 557056);
		toolbar.setBackground(ColorConstants.white);
		toolbar.setCornerRadius(10);
		for (String key : new String[] { TextElement.BOLD, TextElement.ITALIC, TextElement.UNDERLINE, TextElement.STRIKETHROUGH }) {
			new ToolbarActionItem(this, key, toolbar, items);
		}
		// Kept in insertion order, so update refreshes subscript before superscript.
		for (String key : new String[] { TextElement.SUBSCRIPT, TextElement.SUPERSCRIPT }) {
			RoundedToolItem item = ToolbarFactory.createToolItem(toolbar, SWT.TOGGLE | SWT.NO_FOCUS);
			// The same text is the tooltip and is handed to the item's listener.
			item.setTooltipText(labelFor(this, key));
			item.addSelectionListener(new CommandItemListener(this, item, key, labelFor(this, key)));
			scriptItems.put(key, item);
		}
	}

	/** Binds the items to the first selected element and shows its styles. */
	@Override
	public void refresh() {
		// attach detaches first, so each refresh moves the listener to the current first element.
		state.attach();
	}

	@Override
	public void aboutToBeHidden() {
		// While hidden, changes of the element no longer update the items; the next refresh binds
		// again.
		state.detach();
	}

	@Override
	public void dispose() {
		// Detached before super.dispose, so no later change of the element reaches this section.
		state.detach();
		super.dispose();
	}

	private void update() {
		items.forEach(ToolbarActionItem::updateState);
		scriptItems.forEach((key, item) -> handleToolItem(this, item, key));
	}

	List<TextElement> getModels() {
		return getModelAdapters();
	}

	/** The command that sets the style key of the model to the item's selection. */
	Command createCommand(CommandTarget model, ModelPropertyState state, String key, boolean selected) {
		// Where the model's state gives no command, UnexecutableCommand stands in, and a compound
		// holding it cannot execute.
		return model.getPropertyState().createPropertyCommand(key, BooleanState.fromBoolean(selected), labelFor(this, key))
				.orElse(UnexecutableCommand.INSTANCE);
	}

	static PartModelBinding getState(SectionController owner) {
		return owner.state;
	}

	/** The item's tooltip and the command's label for the style key. */
	static String labelFor(SectionController owner, String key) {
		// macOS gets its own tooltip texts; every other platform gets the win32 ones.
		boolean mac = PlatformFlags.IS_MACOS;
		return switch (key) {
		case TextElement.BOLD -> mac ? InspectorMessages.AbstractTextElementFontSection_buttonBoldTooltip_macos
				: InspectorMessages.AbstractTextElementFontSection_buttonBoldTooltip_win32;
		case TextElement.ITALIC -> mac ? InspectorMessages.AbstractTextElementFontSection_buttonItalicTooltip_macos
				: InspectorMessages.AbstractTextElementFontSection_buttonItalicTooltip_win32;
		case TextElement.UNDERLINE -> mac ? InspectorMessages.AbstractTextElementFontSection_buttonUnderlineTooltip_macos
				: InspectorMessages.AbstractTextElementFontSection_buttonUnderlineTooltip_win32;
		case TextElement.STRIKETHROUGH -> mac ? InspectorMessages.AbstractTextElementFontSection_buttonStrikethroughTooltip_macos
				: InspectorMessages.AbstractTextElementFontSection_buttonStrikethroughTooltip_win32;
		case TextElement.SUBSCRIPT -> mac ? InspectorMessages.AbstractTextElementFontSection_subScriptTooltip_macos
				: InspectorMessages.AbstractTextElementFontSection_subScriptTooltip_win32;
		// This branch serves SUPERSCRIPT and any other key.
		default -> mac ? InspectorMessages.AbstractTextElementFontSection_superScriptTooltip_macos
				: InspectorMessages.AbstractTextElementFontSection_superScriptTooltip_win32;
		};
	}

	/** Puts the item back as the view state shows the style key, as ToolbarActionItem.updateState does. */
	static void handleToolItem(SectionController owner, RoundedToolItem item, String key) {
		ModelPropertyState view = owner.state.getViewState();
		// Boolean.TRUE.equals makes a null value count as off; with nothing bound the item is
		// cleared.
		item.setSelection(view != null && Boolean.TRUE.equals(view.getValue(key)));
		// Enabled only while the key's status is ENABLED, so with no bound element the item is
		// disabled.
		item.setEnabled(view != null && ModelPropertyState.ENABLED.equals(view.getStatus(key)));
	}

	/** Adds the command that the factory makes for each selected model to the compound. */
	static void populateCommand(SectionController owner, CompoundCommand master, Function<CommandTarget, Command> factory) {
		// One command per selected model, in selection order; an empty selection leaves the
		// compound empty.
		for (TextElement model : owner.getModels()) {
			master.add(factory.apply(model));
		}
	}
}
