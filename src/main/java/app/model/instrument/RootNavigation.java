package app.model.instrument;

/**
 * The root of the navigation over the instrument layouts: it holds every {@link NavigationNode}.
 */
public enum RootNavigation {
	/**
	 * Only one constant: the navigation has a single root.
	 */
	ROOT
}
