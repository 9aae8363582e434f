package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A limited cell editor's field keeps only valid text: invalid typing gives back the last valid value. */
public class ValidatedPasswordFieldTest {

    @Test
    public void invalidTextFallsBackToTheLastValidValue() {
        PasswordInput input = new PasswordInput();
        ValidatedPasswordField field = new ValidatedPasswordField(input, new StringValidator() {
            public boolean isValid(String value) {
                return value.length() <= 4;
            }

            public String getMessage() {
                return "at most 4";
            }
        });
        field.setValue("abc");

        input.setText("toolong");
        assertEquals("abc", field.getValue());
        field.commitInput();
        assertEquals("abc", new String(input.getPassword()));

        input.setText("ok");
        field.commitInput();
        assertEquals("ok", field.getValue());
    }
}
