/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.talvatia.pay.offline.andserver.plugin.generator;

public final class PluginGeneratorHolder {}
