/*
 * Holds no members; only its type name exists for reference.
 */
package br.com.velmeno.pdvs;

public final class Application_ComponentTreeDeps {
}
