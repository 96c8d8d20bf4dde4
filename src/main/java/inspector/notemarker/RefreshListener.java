/*
 * Refreshes the enharmonic section when a property change with a matching name arrives. Changes
 * caused by the section's own command execution are ignored. During the refresh the section's
 * refreshing flag is set.
 */
package inspector.notemarker;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class RefreshListener implements PropertyChangeListener {
final EnharmonicSection section;

RefreshListener(EnharmonicSection sect) {
	section = sect;
}

private static final String propertyKey = decode("");

// each character is XOR-ed with 72 and a key cycling over seven values
private static String decode(String encoded) {
	char[] chars = encoded.toCharArray();
	int i = 0;
	while (i < chars.length) {
		int key;
		switch (i % 7) {
		case 0:
			key = 91;
			break;
		case 1:
			key = 23;
			break;
		case 2:
			key = 27;
			break;
		case 3:
			key = 75;
			break;
		case 4:
			key = 36;
			break;
		case 5:
			key = 25;
			break;
		default:
			key = 6;
			break;
		}
		// Each position uses one combined mask, for example 72 XOR 91 gives 19 at position 0.
		chars[i] = (char) (chars[i] ^ (72 ^ key));
		i++;
	}
	return new String(chars).intern();
}

@Override
public void propertyChange(PropertyChangeEvent pce) {
	// Changes fired while the section executes its own command are skipped, because the listener
	// that runs the command handles the state itself.
	if (!propertyKey.equals(pce.getPropertyName()) || EnharmonicSection.isExecuting(section)) {
		return;
	}
	try {
		// The flag is set inside the try block and cleared in finally, so it is reset even if
		// refresh throws.
		EnharmonicSection.setRefreshing(section,true);
		section.refresh();
	} finally {
		EnharmonicSection.setRefreshing(section,false);
	}
}
}
