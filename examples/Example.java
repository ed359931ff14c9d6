/*
 * Prints each declared method that carries run-time-visible annotations, with those annotations,
 * then the constants of Conformability.
 */
import java.lang.reflect.Method;
import java.util.Arrays;

import melnevia.easterncrayon.Conformability;
import melnevia.easterncrayon.UseArray;
import melnevia.easterncrayon.UseIntegerConstant;
import melnevia.easterncrayon.UseStaticMethod;
import melnevia.easterncrayon.UseStringConstant;

/**
 * A caller that marks what its methods use and reads the marks back by reflection.
 */
public class Example {
	@UseArray
	@UseIntegerConstant(3)
	static int[] triple() {
		return new int[3];
	}

	@UseStaticMethod(String.class)
	@UseStringConstant("crayon")
	static String crayon() {
		return String.valueOf("crayon");
	}

	public static void main(String[] args) {
		// getDeclaredMethods gives no fixed order, so the two printed method lines may appear in
		// either order.
		for (Method method : Example.class.getDeclaredMethods()) {
			// main has no annotations and is skipped here, so only triple and crayon print.
			if (method.getAnnotations().length > 0) {
				System.out.println(method.getName() + ": " + Arrays.toString(method.getAnnotations()));
			}
		}
		System.out.println("Conformability: " + Arrays.toString(Conformability.values()));
	}
}
