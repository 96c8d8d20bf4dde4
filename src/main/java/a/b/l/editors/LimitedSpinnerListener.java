package a.b.l.editors;

import app.core.widgets.SpinnerListener;

/**
 * Spinner listener that updates its owning section's edit and limit state.
 */
class LimitedSpinnerListener extends SpinnerListener {

  private Integer limit;
  final ValueEditSection owner;

  public LimitedSpinnerListener(ValueEditSection section, int low, int high) {
    super(low, high);
    this.owner = section;
  }

  @Override
  protected boolean isWithinRange(int currentValue, int proposedValue) {
    boolean withinRange = super.isWithinRange(currentValue, proposedValue);
    updateLimitState(proposedValue, withinRange);
    return withinRange;
  }

  @Override
  protected boolean isWithinLimit(int pendingValue) {
    boolean withinLimit = super.isWithinLimit(pendingValue);
    updateLimitState(pendingValue, withinLimit);
    return withinLimit;
  }


  /**
   * Clears the edit state and enables the Apply button when the text differs from the stored text.
   */
  protected void applyChange() {
    try {
      ValueEditSection.getEditState(owner).clear();
      if (!ValueEditSection.getTextField(owner).getText().equals(ValueEditSection.getStoredText(owner))) {
        ValueEditSection.getApplyButton(owner).setEnabled(true);
      }
    } catch (NumberFormatException e) {
      throw wrapException(e);
    }
  }

  /**
   * Resets the limit and edit state and disables the Apply button.
   */
  protected void resetChange() {
    ValueEditSection.getLimitState(owner).clear();
    ValueEditSection.getEditState(owner).set();
    ValueEditSection.getApplyButton(owner).setEnabled(false);
  }


  // Sets the limit state once a valid value below the limit is seen.
  private void updateLimitState(int proposedValue, boolean withinRange) {
      try {
	      if (limit == null) {
	        return;
	      }
    	  if (ValueEditSection.getLimitState(owner).isSet()) {
        	return;
      	}
      	if (!withinRange || proposedValue >= limit.intValue()) {
        	return;
      	}
      	ValueEditSection.getLimitState(owner).set();
      } catch (NumberFormatException e) {
	      throw wrapException(e);
      }
  }

  /**
   * Sets the exclusive upper bound for values that set the limit state; null disables it.
   */
  public void setLimit(Integer limit) {
    this.limit = limit;
  }

  private static NumberFormatException wrapException(NumberFormatException e) {
    return e;
  }
}
