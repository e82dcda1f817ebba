package app.annotations;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.TypeUseLocation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This has no elements, so it is written bare. It is retained at runtime and allowed on type uses
 * and type parameters.
 */
@TargetLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@SubtypeOf({
    IntValues.class,
    BooleanValues.class,
    DoubleValues.class,
    LongValues.class,
    StringSet.class,
    NameList.class,
    StringArray.class,
    IntRange.class,
    LongRange.class,
    Suppress.class,
    Ignore.class,
    Exempt.class,
})
@org.checkerframework.framework.qual.InvisibleQualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Constraints {
}
