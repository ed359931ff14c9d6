package melnevia.easterncrayon;

/**
 * Access level of a top-level class.
 */
public enum TopLevelVisibility {
	/** The access level of a {@code public} top-level class. */
	PUBLIC,

	/** The access level of a package-private top-level class. */
	PACKAGE_PRIVATE
}
