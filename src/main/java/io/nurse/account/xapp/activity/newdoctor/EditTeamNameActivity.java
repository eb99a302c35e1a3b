/*
 * Edit form for a team name. The back icon closes the activity, and the clear icon empties the
 * name field.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.base.activity.XCompatActivity;

import io.nurse.account.R;

public class EditTeamNameActivity extends XCompatActivity {
    private ImageView leftRes,close;
    private TextView finish;
    private EditText name;



    @Override
    public Object getContentView() {
        return R.layout.activity_edit_team_name;
    }

    @Override
    public void bindViews() {
        leftRes=(ImageView) findViewById(R.id.left_res);
        finish=(TextView) findViewById(R.id.tv_finish);
        name=(EditText) findViewById(R.id.et_name);
        close=(ImageView) findViewById(R.id.iv_close);
        leftRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text clears the field while keeping the screen open.
                name.setText("");
            }
        });
    }


}
