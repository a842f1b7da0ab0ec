/*
 * UriParser reads the value back with Enum.valueOf, so text that is not exactly a constant name
 * throws IllegalArgumentException.
 */
package br.com.talrezo.interfaceautomacao.parser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the URI query parameter of an enum field, sent as the constant's name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface UriEnumFieldName {
    String value();
}
