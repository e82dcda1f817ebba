package app.annotations;

import L1.A;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@L1.p
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Documented
@Repeatable(MethodCheck.MethodCheckList.class)
@L1.c_2(qualifier = IntDefault.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodCheck {
    public abstract String[] expression();
    @A("value")
    public abstract int targetValue() default 0;
    public abstract boolean result();

    @L1.c_2(qualifier = IntDefault.class)
    @L1.p
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface MethodCheckList {
        MethodCheck[] value();
    }
}
