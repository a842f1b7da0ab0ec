/*
 * Declares an annotation for fields only, retained at run time so its single value can be read by
 * reflection while the program runs.
 */
package br.com.talrezo.interfaceautomacao.parser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the URI query parameter of a String, int, long or boolean field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface UriPrimitiveFieldName {
    String value();
}
