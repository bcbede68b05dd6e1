/*
 * Asks the user for an account or phone identifier to exchange points, then sends a signed request
 * through DataUtils. The type code selects the prompt title. On submit, the input is checked for
 * emptiness, signed with MD5, and sent, and this dialog closes at once. The server reply comes
 * back through the ob observer, which opens a MessageDialog showing the reply's info text.
 */
package com.renbezo.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.JifenExchangeResult;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.Utils;

public class JifenExchangeDialog {

    private Context context;
    private Dialog mDialog;
    /**
     * id identifies the exchange item and also goes into the signature. type chooses the prompt
     * text.
     */
    private String id, type;
    private ImageView mBtn;
    private EditText mInput;
    private TextView mTitle;

    public JifenExchangeDialog(Context context, String id, String type) {
        this.context = context;
        this.id = id;
        this.type = type;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_jifen_exchange, null);
        mDialog = new Dialog(context, R.style.Sweet_Alert_Dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);

        mBtn = (ImageView) view.findViewById(R.id.dialog_bottom_btn);
        mTitle = (TextView) view.findViewById(R.id.tv_title);
        mInput = (EditText) view.findViewById(R.id.et_input);
        updateDialogUI();
        mDialog.show();
    }

    private void updateDialogUI() {
        // Type codes "1" to "6" each pick a different prompt. Any other value, including null,
        // leaves the title empty.
        String title = "";
        if ("1".equals(type))
            title = "请输入支付宝账号";
        else if ("2".equals(type))
            title = "请输入手机号";
        else if ("3".equals(type))
            title = "请输入优酷账号";
        else if ("4".equals(type))
            title = "请输入爱奇艺账号";
        else if ("5".equals(type))
            title = "请输入QQ号";
        else if ("6".equals(type))
            title = "请输入微信号";

        mTitle.setText(title);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input made only of spaces counts as empty and only produces a
                // toast.
                String input = mInput.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    DisplayUtil.showShortToast(context, R.string.not_null);
                    return;
                }
                // The signature is the MD5 of id, an underscore, the trimmed input, and a fixed
                // suffix. Changing this layout would change the code the request carries.
                String code = Utils.stringToMD5(id + "_" + input + "_SIGN_SALT_PLACEHOLDER");
                DataUtils.JifenExchange(context, id, input, code, ob);
                // The dialog closes right after the request is sent, without waiting for the
                // reply. The reply is shown in a separate MessageDialog.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Receives the exchange response. Completion and error callbacks do nothing here.
     */
    private ObserverProgress<JsonDataResponse<JifenExchangeResult>> ob = new ObserverProgress<JsonDataResponse<JifenExchangeResult>>() {

        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {

        }

        @Override
        public void onNext(JsonDataResponse<JifenExchangeResult> obj) {
            // The info text is shown whether or not the response is ok.
            String msg = obj.getInfo();
            if (obj.isOk()) {
                JifenExchangeResult result = obj.getData();
                // On success, the result's user score is read but not stored or displayed.
                result.getUser().getScore();
            }
            new MessageDialog.Builder(context, msg).show();
        }
    };

    public static class Builder {
        private Context mContext;
        private String id, type;

        public Builder(Context context, String id, String type) {
            this.mContext = context;
            this.id = id;
            this.type = type;
        }

        public JifenExchangeDialog show() {
            return new JifenExchangeDialog(mContext, id, type);
        }
    }
}
