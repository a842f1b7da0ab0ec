/*
 * Maps objects to and from URI query parameters by reflection over each class's own declared
 * fields, guided by the three field annotations; fields with none, static constants included, are
 * skipped. escreve appends to a Uri.Builder the caller owns, so several objects can share one URI.
 * le fills the object the caller passes and returns it.
 */
package br.com.talrezo.interfaceautomacao.parser;

import android.net.Uri;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the annotated fields of an object as query parameters of a URI, and reads them back.
 * Null fields are left out, and parameters absent from the URI leave their fields as they are.
 */
public class UriParser {
    private static final String FORMATO_DATA = "yyyyMMddHHmmss";

    private UriParser() {
    }

    /**
     * The path that the class's UriClass names, or null when the class has none.
     */
    public static String obtemCaminho(Class<?> classe) {
        UriClass uriClass = classe.getAnnotation(UriClass.class);
        return uriClass == null ? null : uriClass.value();
    }

    public static void escreve(Object objeto, Uri.Builder builder) {
        // Superclass fields are not written, and parameter order follows getDeclaredFields, which
        // Java does not promise to match declaration order.
        for (Field campo : objeto.getClass().getDeclaredFields()) {
            String nome = obtemNome(campo);
            if (nome == null) continue;
            Object valor = leCampo(campo, objeto);
            // Only null object fields are skipped; primitives box to a value, so an int 0 or a
            // boolean false is always written.
            if (valor == null) continue;
            if (valor instanceof Date) {
                // A new formatter is made per call because SimpleDateFormat is not thread-safe,
                // and Locale.US keeps the digits ASCII.
                builder.appendQueryParameter(nome, new SimpleDateFormat(FORMATO_DATA, Locale.US).format((Date) valor));
            } else if (valor instanceof Enum) {
                builder.appendQueryParameter(nome, ((Enum<?>) valor).name());
            } else {
                builder.appendQueryParameter(nome, valor.toString());
            }
        }
    }

    public static <T> T le(Uri uri, T objeto) {
        for (Field campo : objeto.getClass().getDeclaredFields()) {
            String nome = obtemNome(campo);
            if (nome == null) continue;
            String texto = uri.getQueryParameter(nome);
            // An absent parameter keeps whatever the field already holds, while a present but
            // empty one still goes through parsing.
            if (texto == null) continue;
            Class<?> tipo = campo.getType();
            Object valor;
            if (campo.isAnnotationPresent(UriDateFieldName.class)) {
                try {
                    valor = new SimpleDateFormat(FORMATO_DATA, Locale.US).parse(texto);
                } catch (ParseException e) {
                    throw new IllegalArgumentException(nome + ": " + texto, e);
                }
            } else if (campo.isAnnotationPresent(UriEnumFieldName.class)) {
                valor = leEnum(tipo, texto);
            } else if (tipo == int.class || tipo == Integer.class) {
                // "12" becomes 12, while "" or "x" throws NumberFormatException;
                // Boolean.parseBoolean gives true only for "true" in any case.
                valor = Integer.parseInt(texto);
            } else if (tipo == long.class || tipo == Long.class) {
                valor = Long.parseLong(texto);
            } else if (tipo == boolean.class || tipo == Boolean.class) {
                valor = Boolean.parseBoolean(texto);
            } else {
                // Any other field type gets the text as is, and Field.set throws
                // IllegalArgumentException if the field cannot hold a String.
                valor = texto;
            }
            try {
                campo.setAccessible(true);
                campo.set(objeto, valor);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return objeto;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object leEnum(Class<?> tipo, String texto) {
        // The raw cast is needed because tipo is only known as Class<?>. For example, "VENDA" on
        // an Operacoes field gives Operacoes.VENDA.
        return Enum.valueOf((Class<? extends Enum>) tipo, texto);
    }

    /**
     * Primitive takes precedence, then enum, then date. A field with none of the three yields null
     * and is skipped in both directions.
     */
    private static String obtemNome(Field campo) {
        UriPrimitiveFieldName primitivo = campo.getAnnotation(UriPrimitiveFieldName.class);
        if (primitivo != null) return primitivo.value();
        UriEnumFieldName enumerado = campo.getAnnotation(UriEnumFieldName.class);
        if (enumerado != null) return enumerado.value();
        UriDateFieldName data = campo.getAnnotation(UriDateFieldName.class);
        return data == null ? null : data.value();
    }

    private static Object leCampo(Field campo, Object objeto) {
        try {
            campo.setAccessible(true);
            return campo.get(objeto);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
