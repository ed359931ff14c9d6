package melnevia.easterncrayon;

/**
 * Conformability of a particular criterion.
 */
public enum Conformability {
	/** Strict conformability. */
	STRICT,

	/** Loose conformability. */
	LOOSE
}
