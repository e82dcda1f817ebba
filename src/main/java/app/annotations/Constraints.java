package app.annotations;

import L1.F_2;
import L1.G_2;
import L1.I_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This has no elements, so it is written bare. It is retained at runtime and allowed on type uses
 * and type parameters.
 */
@G_2({I_2.EXPLICIT_LOWER_BOUND, I_2.EXPLICIT_UPPER_BOUND})
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@F_2({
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
@L1.q
@Retention(RetentionPolicy.RUNTIME)
public @interface Constraints {
}
