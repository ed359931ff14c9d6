package melnevia.easterncrayon;

/**
 * Access level of nested classes.
 */
public enum NestedVisibility {
	/** The access level of a {@code public} nested class. */
	PUBLIC,

	/** The access level of a {@code protected} nested class. */
	PROTECTED,

	/** The access level of a package-private nested class. */
	PACKAGE_PRIVATE,

	/** The access level of a {@code private} nested class. */
	PRIVATE
}
