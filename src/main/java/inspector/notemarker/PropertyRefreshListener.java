/*
 * Listens for note property changes. It reacts only to events whose name matches a fixed key and
 * only while the host is not updating. It does not refresh directly. Instead it posts a refresh of
 * the host's view to the scheduler of the note that fired.
 */
package inspector.notemarker;

import app.core.model.Note;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyRefreshListener implements PropertyChangeListener {
final NoteMarkerHost owner;
private final Runnable refresher;

PropertyRefreshListener(NoteMarkerHost own) {
	owner = own;
	// The lambda is built once and the same instance is posted on every accepted event.
	refresher = () -> NoteMarkerHost.refreshView(owner);
}

private static final String propertyKey = decode("");

// each character is XOR-ed with 35 and a key cycling over seven values
private static String decode(String encoded) {
	char[] chars = encoded.toCharArray();
	int i = 0;
	while (i < chars.length) {
		int key;
		switch (i % 7) {
		case 0:
			key = 81;
			break;
		case 1:
			key = 40;
			break;
		case 2:
			key = 49;
			break;
		case 3:
			key = 7;
			break;
		case 4:
			key = 71;
			break;
		case 5:
			key = 80;
			break;
		default:
			key = 105;
			break;
		}
		// The two values combine into one mask, for example 35 XOR 81 gives 114 at position 0.
		chars[i] = (char) (chars[i] ^ (35 ^ key));
		i++;
	}
	return new String(chars).intern();
}

@Override
public void propertyChange(PropertyChangeEvent pce) {
	// Events with another name, or events that arrive while the host is updating, are dropped.
	if (!propertyKey.equals(pce.getPropertyName()) || NoteMarkerHost.isUpdating(owner)) {
		return;
	}
	((Note) pce.getSource()).getScheduler().post(refresher);
}
}
