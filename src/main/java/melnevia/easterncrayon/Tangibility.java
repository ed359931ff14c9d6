package melnevia.easterncrayon;

/**
 * Tangibility of a particular criterion.
 */
public enum Tangibility {
	/** Abstract tangibility. */
	ABSTRACT,

	/** Concrete tangibility. */
	CONCRETE
}
