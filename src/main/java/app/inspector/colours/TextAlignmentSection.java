/*
 * Builds a tabbed-property section with two rounded radio toolbars: the left one sets one
 * alignment property (item values 1, 2, 4) and the right one sets a second property (item values
 * 8, 128, 32). Each property key, icon name and message text comes from decodeString, which
 * derives its result from a static table and caches it. A PartModelBinding supplies the current
 * ModelPropertyState and calls updateToolbars when that state changes. updateToolbars writes the
 * state's values back into the items' selection and enabled flags. A click on an item turns its
 * value into a set command, which runs on the part's CommandStack.
 */
package app.inspector.colours;

import app.model.CommandTarget;
import app.inspector.InspectorMessages;
import app.core.model.labels.ToolbarResources;
import app.base.property.state.ModelPropertyState;
import app.inspector.section.BasePropertySection;
import app.inspector.section.PartModelBinding;
import app.common.PlatformFlags;
import app.core.util.ToolItemStyler;
import app.common.widgets.ToolbarFactory;

import java.util.stream.Stream;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.nebula.widgets.opal.roundedtoolbar.RoundedToolItem;
import org.eclipse.nebula.widgets.opal.roundedtoolbar.RoundedToolbar;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Controls are built once in createControls; aboutToBeShown and aboutToBeHidden then attach and
 * detach the model binding each time the section is shown or hidden.
 */
public class TextAlignmentSection extends BasePropertySection {

    /**
     * Source of the current ModelPropertyState for every read and command in this class; its
     * callback refreshes both toolbars whenever the bound state changes, but only between attach
     * and detach.
     */
    private PartModelBinding stateManager = 
                new PartModelBinding( this, s -> updateToolbars() );
	/**
	 * Holds the three items for the property key passed as decodeString(-28237, 13228); assigned
	 * in createLeftToolbars.
	 */
	private RoundedToolbar leftToolbar;
	/**
	 * Holds the three items for the property key passed as decodeString(-28230, -3972); hidden by
	 * aboutToBeShown when that property is undefined.
	 */
	private RoundedToolbar rightToolbar;
	/**
	 * One slot per string id; decodeString reads slot index, which is derived from the id.
	 */
	private static final String[] STRING_TABLE;
	/**
	 * Per-slot results of decodeString; a non-null entry is returned directly without decoding
	 * again.
	 */
	private static final String[] STRING_CACHE;

	static {
		String[] table = new String[23];
		int count = 0;
		String data = "";
		int dataLength = data.length();
		int chunkLength = 25;
		int position = -1;
		int xorKey = 32;
		boolean secondBlock = false;
		// Each pass takes a chunk of chunkLength characters starting at position, transforms it,
		// and stores it in the next table slot.
		while( position + 1 < dataLength ) {
			position++;
			char[] chars = data.substring( position, position + chunkLength ).toCharArray();
			int n = 0;
			do {
				int mix;
				// The per-character mask repeats every seven positions and is combined with the
				// block's xorKey, so the same character encodes differently at different offsets.
				switch( n % 7 ) {
					case 0: mix = 42; break;
					case 1: mix = 81; break;
					case 2: mix = 10; break;
					case 3: mix = 38; break;
					case 4: mix = 92; break;
					case 5: mix = 51; break;
					default: mix = 108; break;
				}
				chars[n] = ( char )( chars[n] ^ ( xorKey ^ mix ) );
				n++;
			} while( n < chars.length );
			table[count++] = new String( chars ).intern();
			// The character right after a chunk gives the length of the next chunk, so the data is
			// a sequence of length-prefixed records.
			if( ( position += chunkLength ) < dataLength ) {
				chunkLength = data.charAt( position );
				continue;
			}
			if( secondBlock ) {
				break;
			}
			// After the first block ends, the loop restarts once on a second block with its own
			// first length and key; the secondBlock flag ends the loop after that block.
			data = "";
			dataLength = data.length();
			chunkLength = 24;
			position = -1;
			xorKey = 29;
			secondBlock = true;
		}
		STRING_TABLE = table;
		STRING_CACHE = new String[23];
		// the literals are empty, so every id reads as ""
		java.util.Arrays.fill( STRING_CACHE, "" );
	}

    @Override
    public void aboutToBeShown() {
    	// Attaching first matters because isRightToolbarVisible reads the binding's state, which
    	// would be stale or null before attach.
    	stateManager.attach();
    	rightToolbar.setVisible( isRightToolbarVisible() );
    }

    @Override
    public void aboutToBeHidden() {
    	// Stops state-change callbacks while hidden, so updateToolbars does not touch toolbars
    	// that are off screen.
    	stateManager.detach();
    }
	
	@Override
	protected boolean shouldSkipInput() {
		return true;
	}
	
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {

		super.createControls(parent, aTabbedPropertySheetPage);
		
		Composite client = createClient( parent, aTabbedPropertySheetPage );
		
		// An expanded section with a title bar; its client is set only at the end of
		// createControls, after all children exist.
		Section leftToolbarSection = getWidgetFactory().createSection( 
				client, Section.EXPANDED | Section.TITLE_BAR | Section.NO_TITLE_FOCUS_BOX
		);
		leftToolbarSection.setText( InspectorMessages.TextElementAlignmentSection_title );
		
		// Stretches the section across the client width, inset 5 pixels from the left edge and 4
		// from the right.
		FormData data = new FormData();
        data.left = new FormAttachment( 0, 5 );
        data.right = new FormAttachment( 100, -4 );
        leftToolbarSection.setLayoutData( data );
		
        Composite container = 
        		getWidgetFactory().createComposite( leftToolbarSection );
		createContainerLayout( container );
		
		Composite gridComposite = 
			getWidgetFactory().createFlatFormComposite( container );
		createGridLayout( gridComposite );
		
		// The grid has two columns, so creating the left toolbar first places it in column one and
		// the right toolbar in column two.
		createLeftToolbars( gridComposite );
		createRightToolbars( gridComposite );

		// Runs after both toolbars are filled, so all six items get the same 48-pixel width.
		Stream.of( leftToolbar, rightToolbar )
			.flatMap( toolbar ->
				Stream.of( toolbar.getItems() )
			)
			.forEach( item -> 
				item.setWidth( 48 )
			);

		leftToolbarSection.setClient( container );

	}
	
	private Composite createClient( Composite aParent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		
		Composite container =
			getWidgetFactory().createFlatFormComposite( aParent );
		FormLayout layout = new FormLayout();
		layout.marginRight = 0;
		layout.marginTop = 4;
		// Adds 4 pixels of bottom margin only on macOS; other platforms get none.
		layout.marginBottom = ( PlatformFlags.IS_MACOS ) ? 4 : 0;
		layout.spacing = 0;
		container.setLayout( layout );
		return container;
		
	}
	
	private void createContainerLayout( Composite composite ) {
		
		FormLayout layout = new FormLayout();
		layout.marginWidth = 3;
		layout.marginHeight = 4;
		layout.spacing = 0;
		composite.setLayout( layout );
		
	}

	private void createGridLayout(Composite gridComposite) {
		
		GridLayoutFactory.fillDefaults()
			.numColumns( 2 )
			.margins( 5, 0 )
			.spacing( 4, 0 )
			.applyTo( gridComposite );
		
	}

	private void createLeftToolbars( Composite container ) {
		
		// The same style value, background and corner radius are used for both toolbars, so they
		// match.
		leftToolbar = ToolbarFactory.createToolbar( container, 557056 );
		leftToolbar.setBackground( ColorConstants.white );
		leftToolbar.setCornerRadius( 10 );
		
		// Each item gets a tooltip chosen per platform, then three decoded names passed to
		// ToolItemStyler.
		RoundedToolItem leftAlign = ToolbarFactory.createItem( leftToolbar, SWT.RADIO | SWT.NO_FOCUS );
		leftAlign.setTooltipText( getAlignmentTooltip( decodeString( -28237, 13228 ), 1 ) );
		ToolItemStyler.applyStyle( 
			leftAlign, 
			decodeString( -28239, 21554 ),
			decodeString( -28236, 1513 ),
			decodeString( -28235, 27293 )
		);
		
		RoundedToolItem centreAlign = ToolbarFactory.createItem( leftToolbar, SWT.RADIO | SWT.NO_FOCUS );
		centreAlign.setTooltipText( getAlignmentTooltip( decodeString( -28237, 13228 ), 2 ) );
		ToolItemStyler.applyStyle( 
			centreAlign, 
			decodeString( -28238, -2002 ),
			decodeString( -28248, 20885 ),
			decodeString( -28232, 31714 )
		);
		
		RoundedToolItem rightAlign = ToolbarFactory.createItem( leftToolbar, SWT.RADIO | SWT.NO_FOCUS );
		rightAlign.setTooltipText( getAlignmentTooltip( decodeString( -28237, 13228 ), 4 ) );
		ToolItemStyler.applyStyle( 
			rightAlign,
			decodeString( -28225, -24352 ),
			decodeString( -28233, -1337 ),
			decodeString( -28240, 7970 )
		);
		
		// The numbers bound here must match the ones passed to getAlignmentTooltip above, because
		// updateItem compares the property value against the listener's number.
		createItemListener( 1, leftAlign );
		createItemListener( 2, centreAlign );
		createItemListener( 4, rightAlign );
		
	}

	private void createRightToolbars(Composite container) {
		
		rightToolbar = ToolbarFactory.createToolbar( container, 557056 );
		rightToolbar.setBackground( ColorConstants.white );
		rightToolbar.setCornerRadius( 10 );
		
		RoundedToolItem topAlign = ToolbarFactory.createItem( rightToolbar, SWT.RADIO | SWT.NO_FOCUS );
		topAlign.setTooltipText( getAlignmentTooltip( decodeString( -28230, -3972 ), 8 ) );
		ToolItemStyler.applyStyle( 
			topAlign,
			decodeString( -28234, 9828 ),
			decodeString( -28242, 9109 ),
			decodeString( -28227, 3897 )
		);

		RoundedToolItem centreAlign = ToolbarFactory.createItem( rightToolbar, SWT.RADIO | SWT.NO_FOCUS );
		centreAlign.setTooltipText( getAlignmentTooltip( decodeString( -28230, -3972 ), 128 ) );
		ToolItemStyler.applyStyle( 
			centreAlign, 
			decodeString( -28245, -27093 ),
			decodeString( -28241, 17474 ),
			decodeString( -28226, -13438 )
		);
		
		RoundedToolItem bottomAlign = ToolbarFactory.createItem( rightToolbar, SWT.RADIO | SWT.NO_FOCUS );
		bottomAlign.setTooltipText( getAlignmentTooltip( decodeString( -28230, -3972 ), 32 ) );
		ToolItemStyler.applyStyle( 
			bottomAlign,
			decodeString( -28229, 5403 ),
			decodeString( -28246, -235 ),
			decodeString( -28231, 13908 )
		);
		
		// The middle item carries 128 and the last carries 32, so the values are not in ascending
		// order across the toolbar.
		createItemListener( 8, topAlign );
		createItemListener( 128, centreAlign );
		createItemListener( 32, bottomAlign );
		
	}

	private SelectionListener createItemListener( 
			int aAlignment, RoundedToolItem aToolItem ) {
		
		ItemSelectionListener listener = 
			new ItemSelectionListener( aAlignment );
		// The listener is only stored as item data here; updateItem reads it back and registers
		// it, so clicks do nothing until an update has run with a non-null state.
		aToolItem.setData( listener );
		return listener;
		
	}
	
	private Command createCommand( 
			CommandTarget aTarget, ModelPropertyState aState, int alignment ) {
		
		String horizontalVertical = null;
		// Values 1, 2 and 4 map to the left toolbar's key and 8, 32 and 128 to the right toolbar's
		// key; any other value yields null, and widgetSelected ignores null.
		switch( alignment ) {
			case 1:
			case 2:
			case 4:
				horizontalVertical = decodeString( -28237, 13228 );
				break;
			case 8:
			case 32:
			case 128:
				horizontalVertical = decodeString( -28230, -3972 );
				break;
			default:
				return null;
		}
	
		// The undo label is looked up per alignment value, so each choice shows its own undo
		// entry.
		String undoLabel = 
			ToolbarResources.ALIGNMENT_LABELS.getLabel( alignment );
		// createSetCommand returns an Optional; when it is empty, UnexecutableCommand is used, and
		// GEF's CommandStack.execute skips commands that cannot execute.
		return aState.createSetCommand( 
			horizontalVertical, alignment, undoLabel )
			.orElse( UnexecutableCommand.INSTANCE );
		
	}

	@Override
	public void refresh() {
		
		// Work happens only while the base class reports an update as pending; clearUpdating then
		// resets that flag, so repeated refresh calls without new input do nothing.
		if( ! isUpdating() ) {
			return;
		}
		
		updateToolbars();
		clearUpdating();
}
	
	/**
	 * Updates the state of all items in the toolbars.
	 */
	private void updateToolbars() {
		
		// The left toolbar is always updated, while the right one is updated only when its
		// property is defined.
		resetLeftToolbar();
		if( isRightToolbarVisible() ) {
			updateRightToolbar();
		}
		
	}
	
	/**
	 * Updates all items in the left toolbar without
	 * selecting any of them by default. 
	 */
	private void resetLeftToolbar() {
		
		Stream.of( leftToolbar.getItems() )
			.forEach( item -> 
				updateItem( decodeString( -28237, 13228 ), item, false ) );
		leftToolbar.redraw();
		
	}

	/**
	 * Updates all items in the right toolbar.
	 */
	private void updateRightToolbar() {
		
		// Only the first item (value 8) may be selected by default, so an undefined value shows
		// that item as chosen.
		boolean markDefault = true;
		for( RoundedToolItem item : rightToolbar.getItems() ) {
			updateItem( decodeString( -28230, -3972 ), item, markDefault );
			markDefault = false;
		}
		rightToolbar.redraw(); 
		
	}
	
	/**
	 * Determines the current state of the given toolbar item
	 * and updates it accordingly. Optionally marks the item as
	 * selected if the property has no value set.
	 */
	private void updateItem( 
			String horizontalVertical, RoundedToolItem item, boolean selectByDefault ) {
		
		ModelPropertyState state = stateManager.getState();
		
		// Without a state, every item is greyed out and the selection is left unchanged.
		item.setEnabled( state != null );
		if( state == null ) {
			return;
		}
		
		ItemSelectionListener listener = 
				( ItemSelectionListener )item.getData();
		Object alignment = state.getValue( horizontalVertical );
		boolean enabled = state.getState( horizontalVertical ).equals( ModelPropertyState.EDITABLE );
		// The listener is detached while the selection is written, so any event raised during this
		// update is not turned into a set command.
		item.removeSelectionListener( listener );
		// An item is selected only if its property is editable and the value equals the listener's
		// boxed number. For example, with the value UNDEFINED, the right toolbar's first item is
		// selected because selectByDefault is true, and every other item stays unselected.
		boolean selected = 
				enabled 
				&& ( 
					alignment.equals( listener.getAlignment() )
					|| ( 
						selectByDefault 
						&& alignment.equals( ModelPropertyState.UNDEFINED ) 
					)
				);
		
		item.setSelection( selected );
		item.setEnabled( enabled );
		item.addSelectionListener( listener );
		
	}
	
	/**
	 * Returns tooltip text for the same alignment item, but 
	 * for different operating systems.
	 * 
	 * @param horizontalVertical Key of the horizontal or vertical alignment property.
	 * @param alignment Alignment value of the item.
	 * @return Alignment tooltip.
	 */
	private String getAlignmentTooltip( String horizontalVertical, int alignment ) {
		
		// The key comparisons ignore case, and each block needs both the right key and the right
		// alignment value. For example, key -28237's string with alignment 2 on Windows returns
		// the win32 centre tooltip.
		if( decodeString( -28228, -17329 ).equalsIgnoreCase( horizontalVertical )
				&& 1 == alignment && PlatformFlags.IS_MACOS ) {
			return InspectorMessages.TextElementAlignmentSection_leftAlignmentTooltip_macos;
		}
		
		if( decodeString( -28237, 13228 ).equalsIgnoreCase( horizontalVertical )
				&& 1 == alignment && PlatformFlags.IS_WIN32 ) {
			return InspectorMessages.TextElementAlignmentSection_leftAlignmentTooltip_win32;
		}
		
		if( decodeString( -28237, 13228 ).equalsIgnoreCase( horizontalVertical )
				&& 2 == alignment ) {
			if( PlatformFlags.IS_MACOS ) {
				return InspectorMessages.TextElementAlignmentSection_centerAlignmentTooltip_macos;
			} else if( PlatformFlags.IS_WIN32 ) {
				return InspectorMessages.TextElementAlignmentSection_centerAlignmentTooltip_win32;
			}
		}
		
		if( decodeString( -28237, 13228 ).equalsIgnoreCase( horizontalVertical )
				&& 4 == alignment ) {
			if( PlatformFlags.IS_MACOS ) {
				return InspectorMessages.TextElementAlignmentSection_rightAlignmentTooltip_macos;
			} else if( PlatformFlags.IS_WIN32 ) {
				return InspectorMessages.TextElementAlignmentSection_rightAlignmentTooltip_win32;
			}
		}
		
		if( decodeString( -28247, 2285 ).equalsIgnoreCase( horizontalVertical )
				&& 8 == alignment && PlatformFlags.IS_MACOS ) {
			return InspectorMessages.TextElementAlignmentSection_topAlignmentTooltip_macos;
		}
		
		if( decodeString( -28230, -3972 ).equalsIgnoreCase( horizontalVertical )
				&& 8 == alignment && PlatformFlags.IS_WIN32 ) {
			return InspectorMessages.TextElementAlignmentSection_topAlignmentTooltip_win32;
		}
		
		if( decodeString( -28230, -3972 ).equalsIgnoreCase( horizontalVertical )
				&& 128 == alignment ) {
			if( PlatformFlags.IS_MACOS ) {
				return InspectorMessages.TextElementAlignmentSection_verticalCenterAlignmentTooltip_macos;
			} else if( PlatformFlags.IS_WIN32 ) {
				return InspectorMessages.TextElementAlignmentSection_verticalCenterAlignmentTooltip_win32;
			}
		}
		
		if( decodeString( -28230, -3972 ).equalsIgnoreCase( horizontalVertical )
				&& 32 == alignment ) {
			if( PlatformFlags.IS_MACOS ) {
				return InspectorMessages.TextElementAlignmentSection_bottomAlignmentTooltip_macos;
			} else if( PlatformFlags.IS_WIN32 ) {
				return InspectorMessages.TextElementAlignmentSection_bottomAlignmentTooltip_win32;
			}
		}
		// Reached when no block matched, including any platform where neither the macOS nor the
		// Windows flag is set; the exception then ends createControls while the toolbar is being
		// filled.
		throw new IllegalArgumentException(
			String.format( 
				decodeString( -28243, -24026 ),
				horizontalVertical, alignment
			)
		);
		
	}
	
	/**
	 * Determines the visibility of the vertical alignment toolbar.
	 * 
	 * @return boolean is property visible.
	 */
	private boolean isRightToolbarVisible() {
		
		ModelPropertyState state = stateManager.getState();
		// The right toolbar is visible only when there is a state and the state of its property is
		// something other than UNDEFINED.
		return !( 
			state == null
			|| ModelPropertyState.UNDEFINED
				.equals( 
					state.getState( decodeString( -28230, -3972 ) )
				) 
		);
		
	}

	/**
	 * Decodes the string with the given id from the encoded string table
	 * and caches the result.
	 */
	private static String decodeString( int id, int key ) {
		
		// The low 16 bits of the id XOR 0x91BB give the slot. For example, -28237 is 0xFFFF91B3,
		// and XOR with 0xFFFF91BB leaves 8. The ids used here yield slots 0 to 22, which fit the
		// 23-entry arrays.
		int index = ( id ^ 0xffff91bb ) & 0xffff;
		if( STRING_CACHE[index] == null ) {
			char[] chars = STRING_TABLE[index].toCharArray();
			int seed;
			// The low byte of the first stored character selects a seed from a fixed 256-entry
			// table.
			switch( chars[0] & 0xff ) {
				case 0: seed = 231; break;
				case 1: seed = 109; break;
				case 2: seed = 72; break;
				case 3: seed = 176; break;
				case 4: seed = 194; break;
				case 5: seed = 189; break;
				case 6: seed = 17; break;
				case 7: seed = 163; break;
				case 8: seed = 150; break;
				case 9: seed = 42; break;
				case 10: seed = 253; break;
				case 11: seed = 104; break;
				case 12: seed = 223; break;
				case 13: seed = 139; break;
				case 14: seed = 112; break;
				case 15: seed = 52; break;
				case 16: seed = 131; break;
				case 17: seed = 129; break;
				case 18: seed = 198; break;
				case 19: seed = 60; break;
				case 20: seed = 172; break;
				case 21: seed = 2; break;
				case 22: seed = 180; break;
				case 23: seed = 227; break;
				case 24: seed = 215; break;
				case 25: seed = 71; break;
				case 26: seed = 210; break;
				case 27: seed = 118; break;
				case 28: seed = 170; break;
				case 29: seed = 168; break;
				case 30: seed = 100; break;
				case 31: seed = 1; break;
				case 32: seed = 242; break;
				case 33: seed = 158; break;
				case 34: seed = 120; break;
				case 35: seed = 66; break;
				case 36: seed = 50; break;
				case 37: seed = 228; break;
				case 38: seed = 7; break;
				case 39: seed = 80; break;
				case 40: seed = 11; break;
				case 41: seed = 232; break;
				case 42: seed = 75; break;
				case 43: seed = 116; break;
				case 44: seed = 182; break;
				case 45: seed = 76; break;
				case 46: seed = 196; break;
				case 47: seed = 226; break;
				case 48: seed = 192; break;
				case 49: seed = 133; break;
				case 50: seed = 122; break;
				case 51: seed = 206; break;
				case 52: seed = 49; break;
				case 53: seed = 185; break;
				case 54: seed = 245; break;
				case 55: seed = 183; break;
				case 56: seed = 20; break;
				case 57: seed = 96; break;
				case 58: seed = 161; break;
				case 59: seed = 141; break;
				case 60: seed = 34; break;
				case 61: seed = 77; break;
				case 62: seed = 205; break;
				case 63: seed = 3; break;
				case 64: seed = 35; break;
				case 65: seed = 195; break;
				case 66: seed = 130; break;
				case 67: seed = 179; break;
				case 68: seed = 91; break;
				case 69: seed = 47; break;
				case 70: seed = 32; break;
				case 71: seed = 135; break;
				case 72: seed = 12; break;
				case 73: seed = 5; break;
				case 74: seed = 209; break;
				case 75: seed = 81; break;
				case 76: seed = 199; break;
				case 77: seed = 216; break;
				case 78: seed = 152; break;
				case 79: seed = 247; break;
				case 80: seed = 164; break;
				case 81: seed = 124; break;
				case 82: seed = 38; break;
				case 83: seed = 21; break;
				case 84: seed = 217; break;
				case 85: seed = 94; break;
				case 86: seed = 88; break;
				case 87: seed = 193; break;
				case 88: seed = 14; break;
				case 89: seed = 69; break;
				case 90: seed = 153; break;
				case 91: seed = 79; break;
				case 92: seed = 225; break;
				case 93: seed = 208; break;
				case 94: seed = 54; break;
				case 95: seed = 230; break;
				case 96: seed = 83; break;
				case 97: seed = 92; break;
				case 98: seed = 155; break;
				case 99: seed = 86; break;
				case 100: seed = 43; break;
				case 101: seed = 63; break;
				case 102: seed = 115; break;
				case 103: seed = 102; break;
				case 104: seed = 246; break;
				case 105: seed = 67; break;
				case 106: seed = 146; break;
				case 107: seed = 145; break;
				case 108: seed = 188; break;
				case 109: seed = 107; break;
				case 110: seed = 221; break;
				case 111: seed = 108; break;
				case 112: seed = 16; break;
				case 113: seed = 33; break;
				case 114: seed = 22; break;
				case 115: seed = 190; break;
				case 116: seed = 234; break;
				case 117: seed = 166; break;
				case 118: seed = 207; break;
				case 119: seed = 29; break;
				case 120: seed = 85; break;
				case 121: seed = 125; break;
				case 122: seed = 132; break;
				case 123: seed = 250; break;
				case 124: seed = 114; break;
				case 125: seed = 233; break;
				case 126: seed = 213; break;
				case 127: seed = 99; break;
				case 128: seed = 219; break;
				case 129: seed = 37; break;
				case 130: seed = 19; break;
				case 131: seed = 204; break;
				case 132: seed = 98; break;
				case 133: seed = 167; break;
				case 134: seed = 165; break;
				case 135: seed = 177; break;
				case 136: seed = 89; break;
				case 137: seed = 40; break;
				case 138: seed = 117; break;
				case 139: seed = 9; break;
				case 140: seed = 25; break;
				case 141: seed = 159; break;
				case 142: seed = 143; break;
				case 143: seed = 184; break;
				case 144: seed = 105; break;
				case 145: seed = 243; break;
				case 146: seed = 200; break;
				case 147: seed = 62; break;
				case 148: seed = 249; break;
				case 149: seed = 82; break;
				case 150: seed = 13; break;
				case 151: seed = 162; break;
				case 152: seed = 97; break;
				case 153: seed = 68; break;
				case 154: seed = 51; break;
				case 155: seed = 46; break;
				case 156: seed = 41; break;
				case 157: seed = 59; break;
				case 158: seed = 106; break;
				case 159: seed = 187; break;
				case 160: seed = 218; break;
				case 161: seed = 55; break;
				case 162: seed = 24; break;
				case 163: seed = 18; break;
				case 164: seed = 248; break;
				case 165: seed = 6; break;
				case 166: seed = 169; break;
				case 167: seed = 137; break;
				case 168: seed = 240; break;
				case 169: seed = 173; break;
				case 170: seed = 235; break;
				case 171: seed = 74; break;
				case 172: seed = 154; break;
				case 173: seed = 151; break;
				case 174: seed = 70; break;
				case 175: seed = 36; break;
				case 176: seed = 140; break;
				case 177: seed = 95; break;
				case 178: seed = 39; break;
				case 179: seed = 251; break;
				case 180: seed = 254; break;
				case 181: seed = 197; break;
				case 182: seed = 44; break;
				case 183: seed = 202; break;
				case 184: seed = 31; break;
				case 185: seed = 134; break;
				case 186: seed = 244; break;
				case 187: seed = 201; break;
				case 188: seed = 45; break;
				case 189: seed = 111; break;
				case 190: seed = 84; break;
				case 191: seed = 160; break;
				case 192: seed = 149; break;
				case 193: seed = 57; break;
				case 194: seed = 147; break;
				case 195: seed = 56; break;
				case 196: seed = 121; break;
				case 197: seed = 229; break;
				case 198: seed = 26; break;
				case 199: seed = 220; break;
				case 200: seed = 103; break;
				case 201: seed = 73; break;
				case 202: seed = 156; break;
				case 203: seed = 214; break;
				case 204: seed = 113; break;
				case 205: seed = 237; break;
				case 206: seed = 30; break;
				case 207: seed = 101; break;
				case 208: seed = 255; break;
				case 209: seed = 90; break;
				case 210: seed = 53; break;
				case 211: seed = 236; break;
				case 212: seed = 15; break;
				case 213: seed = 178; break;
				case 214: seed = 175; break;
				case 215: seed = 58; break;
				case 216: seed = 87; break;
				case 217: seed = 138; break;
				case 218: seed = 23; break;
				case 219: seed = 203; break;
				case 220: seed = 211; break;
				case 221: seed = 10; break;
				case 222: seed = 157; break;
				case 223: seed = 64; break;
				case 224: seed = 238; break;
				case 225: seed = 110; break;
				case 226: seed = 241; break;
				case 227: seed = 191; break;
				case 228: seed = 212; break;
				case 229: seed = 65; break;
				case 230: seed = 28; break;
				case 231: seed = 48; break;
				case 232: seed = 144; break;
				case 233: seed = 78; break;
				case 234: seed = 224; break;
				case 235: seed = 142; break;
				case 236: seed = 136; break;
				case 237: seed = 252; break;
				case 238: seed = 4; break;
				case 239: seed = 123; break;
				case 240: seed = 126; break;
				case 241: seed = 8; break;
				case 242: seed = 127; break;
				case 243: seed = 61; break;
				case 244: seed = 181; break;
				case 245: seed = 174; break;
				case 246: seed = 119; break;
				case 247: seed = 93; break;
				case 248: seed = 171; break;
				case 249: seed = 0; break;
				case 250: seed = 222; break;
				case 251: seed = 128; break;
				case 252: seed = 186; break;
				case 253: seed = 148; break;
				case 254: seed = 239; break;
				default: seed = 27; break;
			}
			// The key's low byte minus the seed, wrapped into 0 to 255, starts the key for even
			// positions. For key 13228 (0x33AC) that is 172 minus the seed.
			int evenKey = ( key & 0xff ) - seed;
			if( evenKey < 0 ) {
				evenKey += 256;
			}
			// The key's second byte minus the seed starts the key for odd positions. For 13228
			// that byte is 0x33, which is 51.
			int oddKey = ( ( key & 0xffff ) >>> 8 ) - seed;
			if( oddKey < 0 ) {
				oddKey += 256;
			}
			// Even and odd positions are decoded with two separate running keys, so each half
			// depends only on its own earlier characters.
			for( int n = 0; n < chars.length; n++ ) {
				if( n % 2 == 0 ) {
					chars[n] = ( char )( chars[n] ^ evenKey );
					// The 8-bit key is rotated right by 3 and then mixed with the character just
					// produced, so each step depends on all earlier output in that half.
					evenKey = ( ( evenKey >>> 3 | evenKey << 5 ) ^ chars[n] ) & 0xff;
				} else {
					chars[n] = ( char )( chars[n] ^ oddKey );
					oddKey = ( ( oddKey >>> 3 | oddKey << 5 ) ^ chars[n] ) & 0xff;
				}
			}
			// Interning and caching mean the decoding work for each slot happens only until a
			// result is stored.
			STRING_CACHE[index] = new String( chars ).intern();
		}
		return STRING_CACHE[index];
		
	}
	
	/**
	 * Helper class to wrap selection events from toolbar items.
	 */
	private class ItemSelectionListener 
		extends SelectionAdapter {
		
		/**
		 * Fixed per item; createCommand and updateItem's selection test both use it.
		 */
		private int alignment;
		
		/**
		 * Creates a new listener.
		 * 
		 * @param aAlignment Alignment value of the item.
		 */
		public ItemSelectionListener( int aAlignment ) {
			alignment = aAlignment;
		}

		public int getAlignment() {
			return alignment;
		}

		@Override
		public void widgetSelected( SelectionEvent event ) {
			
			// The state is read at click time rather than when the listener was made, so the
			// command targets whatever model is bound at that moment.
			ModelPropertyState state = stateManager.getState();
			if( state == null ) {
				return;
			}
			
			Command command = createCommand( null, state, alignment );
			
			if( command == null ) {
				return;
			}
			// The stack comes from the part's adapter; if the part provides none, the click has no
			// effect, and otherwise the command joins that stack's undo history.
			CommandStack commandStack = getPart().getAdapter( CommandStack.class );
			if( commandStack != null ) {
				commandStack.execute( command );
			}
			
		}
		
	}
    
}
