package app.core.model.labels;

import java.util.Map;

/**
 * Labels of the inspector's toolbar items, by the items' values; they name the items' commands.
 */
public enum ToolbarResources {
	/**
	 * Each value is a distinct flag with its own label. A value that is not listed gives null.
	 */
	ALIGNMENT_LABELS(Map.of(1, "Align Left", 2, "Align Centre", 4, "Align Right", 8, "Align Top", 128, "Align Middle",
			32, "Align Bottom"));

	private final Map<Integer, String> labels;

	ToolbarResources(Map<Integer, String> labels) {
		this.labels = labels;
	}

	public String getLabel(int value) {
		return labels.get(value);
	}
}
