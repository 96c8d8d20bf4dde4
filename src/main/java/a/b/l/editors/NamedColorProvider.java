/*
 * Colour provider for container nodes whose reference colour is one named entry looked up in the
 * shared ContainerNode instance, while the per-node source colour is the node's default RGB.
 */
package a.b.l.editors;

import app.model.ContainerNode;

import app.inspector.command.ColourCommandFactory;
import app.ui.section.BaseColorProvider;

import org.eclipse.swt.graphics.RGB;

class NamedColorProvider extends BaseColorProvider<ContainerNode> {

    private static final String colorName;

    static {
        // The name is built once at class load: each character is XORed with one of seven fixed
        // values chosen by its index modulo 7, then the result is interned.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i ++) {
            switch (i % 7) {
            case 0:
                chars[i] ^= 18 ^ 35;
                break;
            case 1:
                chars[i] ^= 18 ^ 103;
                break;
            case 2:
                chars[i] ^= 18 ^ 62;
                break;
            case 3:
                chars[i] ^= 18 ^ 111;
                break;
            case 4:
                chars[i] ^= 18 ^ 81;
                break;
            case 5:
                chars[i] ^= 18 ^ 33;
                break;
            default:
                chars[i] ^= 18 ^ 19;
                break;
            }
        }
        colorName = new String(chars).intern();
    }

    NamedColorProvider(final String label, final ColourCommandFactory factory) {
        super(label, factory);
    }

    public RGB resolveSourceColour(final ContainerNode instance) {
        return instance.defaultRGB();
    }

    public RGB resolveSource(final ContainerNode instance) {
        return ContainerNode.instance().lookup(colorName);
    }
}
