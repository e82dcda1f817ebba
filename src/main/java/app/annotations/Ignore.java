package app.annotations;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An empty target allows use only inside other annotations, and SOURCE retention leaves it out of
 * class files.
 */
@Target({})
@Documented
@SubtypeOf(Annotated.class)
@Retention(RetentionPolicy.SOURCE)
public @interface Ignore {
}
