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
public @interface NameList {
    // There is no default, so every use must list its names.
    public abstract String[] value();
}
