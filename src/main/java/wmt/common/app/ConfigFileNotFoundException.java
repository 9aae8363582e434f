/*
 * A FileNotFoundException subtype carrying no message or extra state.
 */
package wmt.common.app;

import java.io.FileNotFoundException;

public final class ConfigFileNotFoundException extends FileNotFoundException
{
}
