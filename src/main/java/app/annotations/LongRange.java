package app.annotations;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@Documented
@SubtypeOf(Annotated.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface LongRange {
    // The defaults are Long.MIN_VALUE and Long.MAX_VALUE, so an omitted bound leaves that side
    // unlimited.
    public abstract long from() default -9223372036854775808L;
    public abstract long to() default 9223372036854775807L;
}
