/*
 * Adapts the fretboard child label color section to note markers. A name string is derived once
 * when the class loads. The constructor passes that name, together with a factory that builds a
 * CreateNoteMarkerCommand from a Note and an RGB, to the superclass.
 */
package inspector.notemarker;

import app.core.model.Note;

import java.util.function.BiFunction;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.graphics.RGB;

import inspector.fretboard.FretboardChildLabelColorSection;
import app.core.editor.shared.commands.CreateNoteMarkerCommand;

public class NoteMarkerCreationTool extends FretboardChildLabelColorSection {

    // decoded once when the class is loaded
    private static final String toolName;

    static {
        char[] chars = "".toCharArray();
        // Each character is XORed with 61 ^ key. The key cycles through seven values by index mod
        // 7, so index 7 reuses the key of index 0.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 66;
                    break;
                case 1:
                    key = 74;
                    break;
                case 2:
                    key = 99;
                    break;
                case 3:
                    key = 42;
                    break;
                case 4:
                    key = 39;
                    break;
                case 5:
                    key = 2;
                    break;
                default:
                    key = 56;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (61 ^ key));
        }
        // intern makes every use of the name share one pooled String instance.
        toolName = new String(chars).intern();
    }

    public NoteMarkerCreationTool() {
        // The cast fixes the target type as BiFunction<Note, RGB, Command>, so the constructor
        // reference resolves to the (Note, RGB) constructor.
        super(toolName, (BiFunction<Note, RGB, Command>) CreateNoteMarkerCommand::new);
    }
}
