package app.inspector.layout;

import app.core.editor.focus.FocusTracker;
import app.common.PlatformFlags;
import app.inspector.section.BasePropertySection;

import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;

/**
 * Event handler for SWT {@link Spinner}s that reports value changes
 * through {@link #onChange(Event)} and passes focus changes to an
 * optional focus tracker.
 */
public abstract class SpinnerHandler implements Listener {

	/**
	 * The spinner this handler listens to.
	 */
	protected final Spinner spinner;

	/**
	 * Supplies the tracker that is told about focus changes; may be
	 * <code>null</code>.
	 */
	private Supplier supplier;

	protected abstract void onChange(Event event);

	public SpinnerHandler(Spinner spinner, Supplier supplier) {
		this.spinner = spinner;
		this.supplier = supplier;

		spinner.addListener(SWT.KeyDown, this);
		spinner.addListener(SWT.Verify, this);
		spinner.addListener(SWT.FocusOut, this);
		spinner.addListener(SWT.FocusIn, this);
	}

	@Override
	public void handleEvent(Event event) {
		BasePropertySection[] sections = SectionEntry.getCachedSections();
		// Without cached sections each case falls through to the next one.
		switch (event.type) {
		case SWT.KeyDown: {
			handleKeyEvent(event);
			if (sections != null)
				return;
		}
		case SWT.Verify: {
			handleSelection(event);
			if (sections != null)
				return;
		}
		case SWT.FocusOut: {
			commitValue(event);
			if (sections != null)
				return;
		}
		case SWT.FocusIn: {
			handleDeactivate(event);
			return;
		}
		default:
			return;
		}
	}

	private void handleKeyEvent(Event event) {
		if (event.keyCode == SWT.CR || event.keyCode == SWT.KEYPAD_CR) {
			if (!spinner.getText().isEmpty())
				onChange(event);
		}
	}

	/**
	 * Reports a change for non-key events with non-empty text. On platforms
	 * flagged in {@link PlatformFlags} the change is only reported when the
	 * spinner's selection differs from the value in its text.
	 */
	private void handleSelection(Event e) {
		if (e.keyCode != SWT.NONE || spinner.getText().isEmpty())
			return;
		
		if (PlatformFlags.isCocoa) {
			
			int selection = spinner.getSelection();
			boolean[] isIncOrDec = new boolean[1];
			int textValue = (int) Math.round(Double.parseDouble(spinner.getText()) * Math.pow(10, spinner.getDigits()));
			if (!isIncOrDec[0] && textValue == selection)
				return;
		}
		onChange(e);
	}

	private void commitValue(Event e) {
		setActive(true);
		if (!spinner.getText().isEmpty())
			onChange(e);
	}

	private void handleDeactivate(Event e) {
		setActive(false);		
	}

	private void setActive(boolean active) {		
		Optional.ofNullable(supplier)
			.map(s -> (FocusTracker) s.get())
			.ifPresent(tracker -> tracker.setActive(active));
	}	
}
