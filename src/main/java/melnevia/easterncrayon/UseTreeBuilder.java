package melnevia.easterncrayon;

import com.sun.source.tree.Tree;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source-level method annotation which indicates that the method uses a tree
 * builder for the given {@link Tree.Kind} type.
 */
@Documented
@Inherited
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD})
public @interface UseTreeBuilder {
	/**
	 * @return The {@link Tree.Kind} type
	 */
	Tree.Kind value();
}
