package welsavan.nishikant.shrikrishnamahatmye;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Chapter index: lists the sixty chapters, and a tap on row N opens AdhyayN; back opens the launch
 * screen, whose back leaves the app.
 */
public class Options extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);

        // Labels count from 1, so row 0 reads "Adhyay 1" and row 59 reads "Adhyay 60".
        String[] adhyay = new String[60];
        for (int i = 0; i < adhyay.length; i++) {
            adhyay[i] = "Adhyay " + (i + 1);
        }

        ListView list_options = findViewById(R.id.list_options);
        list_options.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, adhyay));
        list_options.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Row position 0 starts "<package>.Adhyay1". Each class Adhyay1 to Adhyay60 must
                // sit in this package and be declared in the manifest, or startActivity throws
                // ActivityNotFoundException.
                intent.setClassName(getApplicationContext(), getPackageName() + ".Adhyay" + (position + 1));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // As a chapter's back opens Options, this screen's opens MainActivity without finishing,
        // and MainActivity's back finishes every screen below it.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }
}
