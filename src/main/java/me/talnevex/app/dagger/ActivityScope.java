/*
 * Scope annotation; bindings carrying it exist once per component declaring it.
 */
package me.talnevex.app.dagger;

import javax.inject.Scope;

@Scope
public @interface ActivityScope {
}
