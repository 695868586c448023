/*
 * Changes the seed user's phone number with an SMS code sent to the new number. The code is read
 * straight from the store after fetchCode. A ten-digit number is refused even with a valid code.
 * The correct number then moves user "1" to the new phone, and the old number matches no user
 * afterwards.
 */
package com.renvania.profile;

import android.app.Activity;
import android.widget.EditText;

import com.renvania.AppRun;
import com.renvania.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 5: the phone changes with a code sent to the new number; a malformed number is refused. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTest {

    @Test
    public void changeThePhone() throws Exception {
        AppRun run = new AppRun();
        Activity main = run.login();
        Activity profile = Profiles.open(run, main);
        AppRun.click(profile, R.id.infoPhoneLayout);
        Activity phone = run.next(profile);
        assertTrue(AppRun.shows(phone, "修改手机号"));
        EditText phoneEdit = (EditText) phone.findViewById(R.id.phoneEdit);
        EditText codeEdit = (EditText) phone.findViewById(R.id.codeEdit);

        phoneEdit.setText("13911112222");
        AppRun.click(phone, R.id.fetchCode);
        run.waitForToast("验证短信已发送到13911112222");
        // The code is kept under the number and the "chmobile" kind, so the test can type the same
        // code the server expects.
        String code = run.server.store().smsCode("13911112222", "chmobile");
        assertNotNull(code);

        // One digit short (ten instead of eleven) is refused before anything changes, even with
        // the right code filled in.
        phoneEdit.setText("1391111222");
        codeEdit.setText(code);
        AppRun.click(phone, R.id.okBtn);
        run.waitForToast("输入的手机号码格式错误！");
        assertNull(run.server.store().userByMobile("13911112222"));

        // The code typed earlier is still in its field, so only the number is corrected.
        phoneEdit.setText("13911112222");
        AppRun.click(phone, R.id.okBtn);
        run.waitForToast("修改成功!");
        run.waitUntil(phone::isFinishing);
        assertEquals("1", run.server.store().userByMobile("13911112222").getString("id"));
        // The old number no longer matches any user, so the change moved the number rather than
        // adding a second one.
        assertNull(run.server.store().userByMobile("13800000000"));
        assertEquals("13911112222", Profiles.text(Profiles.open(run, main), R.id.personPhone));
        run.server.stop();
    }
}
