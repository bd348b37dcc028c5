/*
 * Empty constants interface for the offline package; declares no members.
 */
package com.talvatia.pay.offline.constants;

public interface Constants {
}
