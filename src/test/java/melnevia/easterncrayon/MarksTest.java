/*
 * Checks how far each mark survives compilation. Runtime marks are read by reflection. Class-file
 * marks leave their type descriptors in MarksTest.class but are invisible to getAnnotations.
 * Source marks reach an annotation processor during a javac run and leave no trace in the produced
 * Sample.class. The compile helper writes Sample.java into the temp folder and returns only its
 * errors; a last test fixes the order of the criteria enum constants.
 */
package melnevia.easterncrayon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tests each kind of mark by its retention, and the criteria enums.
 */
class MarksTest {
	/**
	 * JUnit supplies a fresh empty folder per test; compile writes Sample.java and its class files
	 * here.
	 */
	@TempDir
	Path dir;

	/**
	 * Carries eight runtime marks so the reflection test can count them; only the annotations
	 * matter, not the body.
	 */
	@UseArray
	@UseConstructor
	@UseInstanceMethod
	@UseParameter
	@UseClassConstant(String.class)
	@UseIntegerConstant(42)
	@UseStaticMethod(Math.class)
	@UseStringConstant("crayon")
	void runtimeMarked() {
	}

	/**
	 * These marks are looked for in the class file's bytes, since reflection returns none of them.
	 */
	@AggressiveEagle
	@BlueAutumn
	@Ignore
	void classFileMarked() {
	}

	@Test
	void runtimeMarksAreReadByReflection() throws Exception {
		Method method = MarksTest.class.getDeclaredMethod("runtimeMarked");
		// Eight matches the marks on runtimeMarked; any mark not kept at run time lowers this
		// count.
		assertEquals(8, method.getAnnotations().length);
		assertSame(String.class, method.getAnnotation(UseClassConstant.class).value());
		assertEquals(42, method.getAnnotation(UseIntegerConstant.class).value());
		assertSame(Math.class, method.getAnnotation(UseStaticMethod.class).value());
		assertEquals("crayon", method.getAnnotation(UseStringConstant.class).value());
	}

	@Test
	void classFileMarksAreKeptButNotReflected() throws Exception {
		Method method = MarksTest.class.getDeclaredMethod("classFileMarked");
		assertEquals(0, method.getAnnotations().length);
		// ISO-8859-1 maps each byte to one char, so descriptor text in the class file can be
		// searched as a plain string.
		String classFile = new String(Files.readAllBytes(Path.of(MarksTest.class.getResource("MarksTest.class").toURI())),
				StandardCharsets.ISO_8859_1);
		for (String name : List.of("AggressiveEagle", "BlueAutumn", "Ignore")) {
			// A kept mark shows up as its type descriptor, e.g. Lmelnevia/easterncrayon/Ignore;
			// for Ignore.
			assertTrue(classFile.contains("Lmelnevia/easterncrayon/" + name + ";"), name);
		}
	}

	@Test
	void sourceMarksAreSeenByAProcessorOnly() throws Exception {
		List<String> seen = new ArrayList<>();
		Processor processor = new AbstractProcessor() {
			@Override
			public Set<String> getSupportedAnnotationTypes() {
				// The wildcard makes javac call this processor in every round, whatever
				// annotations appear.
				return Set.of("*");
			}

			@Override
			public SourceVersion getSupportedSourceVersion() {
				return SourceVersion.latestSupported();
			}

			@Override
			public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
				// Looks up elements by the two source marks while javac still holds them, before
				// class files are written.
				for (Element element : round.getElementsAnnotatedWithAny(
						Set.of(BlueAutumnAnnotation.class, UseTreeBuilder.class))) {
					seen.add(element.getSimpleName() + " " + element.getAnnotationMirrors());
				}
				// Returning false leaves the annotations unclaimed for any other processor.
				return false;
			}
		};
		// An empty list means Sample compiled with no errors; UseTreeBuilder is given a Tree.Kind
		// from the compiler tree API.
		assertEquals(List.of(), compile("import com.sun.source.tree.Tree;"
				+ "@melnevia.easterncrayon.BlueAutumnAnnotation class Sample {"
				+ "@melnevia.easterncrayon.UseTreeBuilder(Tree.Kind.METHOD_INVOCATION) void build() {} }", processor));
		// Each entry is the simple name plus its mirrors' text, e.g. build with
		// UseTreeBuilder(METHOD_INVOCATION).
		assertEquals(List.of("Sample @melnevia.easterncrayon.BlueAutumnAnnotation",
				"build @melnevia.easterncrayon.UseTreeBuilder(METHOD_INVOCATION)"), seen);
		String classFile = new String(Files.readAllBytes(dir.resolve("Sample.class")), StandardCharsets.ISO_8859_1);
		// Neither name is in the output, so both marks were dropped after processing.
		assertFalse(classFile.contains("BlueAutumnAnnotation"));
		assertFalse(classFile.contains("UseTreeBuilder"));
	}

	@Test
	void javacRefusesMisplacedOrIncompleteMarks() throws Exception {
		// Each source must give exactly one error: UseArray on a class, BlueAutumnAnnotation on a
		// method, UseIntegerConstant without its value.
		for (String source : List.of(
				"@melnevia.easterncrayon.UseArray class Sample {}",
				"class Sample { @melnevia.easterncrayon.BlueAutumnAnnotation void run() {} }",
				"class Sample { @melnevia.easterncrayon.UseIntegerConstant void run() {} }")) {
			assertEquals(1, compile(source).size(), source);
		}
	}

	@Test
	void criteriaNameTheirConstantsInOrder() {
		assertConstants(Conformability.class, "STRICT", "LOOSE");
		assertConstants(Tangibility.class, "ABSTRACT", "CONCRETE");
		assertConstants(TopLevelVisibility.class, "PUBLIC", "PACKAGE_PRIVATE");
		assertConstants(NestedVisibility.class, "PUBLIC", "PROTECTED", "PACKAGE_PRIVATE", "PRIVATE");
	}

	/**
	 * Compares whole lists of names in declaration order, so an extra, missing or reordered
	 * constant fails.
	 */
	private static <E extends Enum<E>> void assertConstants(Class<E> type, String... names) {
		assertEquals(List.of(names), Arrays.stream(type.getEnumConstants()).map(Enum::name).toList());
	}

	/**
	 * Compiles the source into the test's folder, against the library, and returns its errors.
	 */
	private List<Diagnostic<? extends JavaFileObject>> compile(String source, Processor... processors)
			throws Exception {
		Path file = Files.writeString(dir.resolve("Sample.java"), source);
		// The code source of UseArray is the folder or jar holding the marks, passed as classpath
		// so Sample resolves them.
		String library = Path.of(UseArray.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
		// Null arguments take the default listener, locale and charset; the try closes the file
		// manager.
		try (StandardJavaFileManager files = compiler.getStandardFileManager(null, null, null)) {
			JavaCompiler.CompilationTask task = compiler.getTask(null, files, diagnostics,
					List.of("-classpath", library, "-d", dir.toString()), null, files.getJavaFileObjects(file));
			// With no processors given, the empty list turns off discovery of any processors on
			// the path.
			task.setProcessors(List.of(processors));
			task.call();
		}
		// Warnings and notes are dropped, so callers count only errors.
		return diagnostics.getDiagnostics().stream().filter(d -> d.getKind() == Diagnostic.Kind.ERROR).toList();
	}
}
