/*
 * Empty holder whose annotations declare an ActivityScope subcomponent built from ActivityModule.
 */
package me.talnevex.app.dagger;

import autodagger.AutoSubcomponent;

@AutoSubcomponent(modules = {ActivityModule.class})
@ActivityScope
public class ActivitySub {
}
