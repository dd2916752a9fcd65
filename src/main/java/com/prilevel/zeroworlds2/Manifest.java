/*
 * Empty final class with no members.
 */
package com.prilevel.zeroworlds2;

public final class Manifest
{
}
