/*
 * Maps token type indexes to case numbers, identifier to 1 and number to 2, with every other slot
 * left at 0; a NoSuchFieldError leaves that slot 0.
 */
package unnamed;

final class TokenKindSwitchMap {

    static final int[] $SwitchMap$unnamed$TokenKind = new int[TokenType.values().length];

    static {
        try {
            $SwitchMap$unnamed$TokenKind[TokenType.identifier.getIndex()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TokenKind[TokenType.number.getIndex()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
