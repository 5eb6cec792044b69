/*
 * Shows saved calculation records from DBAccess in a list, with NoteBaseAdapter drawing each row.
 * Tapping a row opens a MyDialog showing that row's text and the record's date. The text is
 * colored by addViewTextChangeListener. The dialog's buttons close it, copy the text, send the
 * part after '=' back to a calculator screen, share the text, or delete the record. The static
 * noteVOList is the list the adapter shows and the click handlers index by position, so a delete
 * changes the database, the list and the adapter together.
 */
package com.example.mali.calculaoor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.baidu.fangdaicalculator.R;
import com.example.mali.calculator.util.ConvertDate;
import com.example.mali.calculator.util.CustomToast;
import com.example.mali.calculator.util.DBAccess;
import com.example.mali.fragment.CalculateFragment;
import com.lht.notepad.adapter.NoteBaseAdapter;
import com.lht.notepad.vo.NoteVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 显示计算结果历史列表。
 * 点击每一条历史，弹出对话框，可以关闭、复制、使用结果、分享和删除。
 */
@SuppressLint("NewApi")
public class calculateHistory extends Activity {
    // 定义变量
    private final static int ITEM1 = 1;
    private final static int ITEM2 = 2;
    /** Intent extra: true when the calculator tool (CalculateFragment) opened History. */
    public static final String FROM_CALCULATE_FRAGMENT = "from_calculate_fragment";
    protected static final Exception Exception = null;
    private DBAccess access;
    private NoteBaseAdapter noteBaseAdapter;
    /**
     * Replaced in onCreate by the list loaded from the database. The adapter and the click
     * handlers share this one object.
     */
    public static List<NoteVO> noteVOList; // 存储所有的记录
    private ListView calHistoryListView;
    SharedPreferences.Editor editor;
    final String TEXT_SIZE="text_size";
    Toast toast;
    /**
     * The dialog currently open. Each row click replaces it, and the dialog's buttons dismiss
     * whatever this field holds.
     */
    MyDialog dialog2 = null;
    int textSizenow;
    ImageButton return_history;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculate_history);
        //加载字体
        String fontpath = "font/FZZXHJW.TTF";
// 注意这里使用是 assets的相对路径！！！！
        Typeface tf = Typeface.createFromAsset(getAssets(), fontpath);
        // The back button closes History with the same slide animation used when a result is
        // taken.
        return_history=(ImageButton) findViewById(R.id.return_history);
        //返回主界面
        return_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculateHistory.this.finish();
                overridePendingTransition(R.anim.in_translate_top, R.anim.out_translate_top);
            }
        });


        // This empty list holds the field only until findAllNote's list is assigned below. The
        // item listener reads the field when a row is clicked, so it sees the loaded list.
        noteVOList = new ArrayList<NoteVO>();
        access = new DBAccess(this);
        calHistoryListView = (ListView) findViewById(R.id.notelist);
        // Each click builds a new dialog from a freshly inflated layout. Its button handlers
        // capture position and the row's text.
        calHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                System.out.println("手动输入运行00");
                /*
                初始化对话框dialog，宽度为屏幕的0.95
                 */
                LayoutInflater layoutInflater = LayoutInflater.from(calculateHistory.this);
                View view = layoutInflater.inflate(R.layout.cal_history_item_click_dialog, null);
                dialog2 = new MyDialog(calculateHistory.this, view, R.style.dialog);
                Window dialogWindow = dialog2.getWindow();
                WindowManager m = getWindowManager();
                Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
                android.view.WindowManager.LayoutParams p = dialogWindow
                        .getAttributes(); // 获取对话框当前的参数值
                p.width = (int) (d.getWidth() * 0.95); // 宽度设置为屏幕的0.95
                dialogWindow.setAttributes(p);
                dialog2.show();
                /*
                对话框添加字体颜色设置，初始化每一条计算结果，并传到对话框里面。
                 */
                NoteVO note = noteVOList.get(position);

                String str_suanshi = ((TextView) v.findViewById(R.id.suanShi))
                        .getText().toString();
                TextView suanshi = (TextView)view.findViewById(R.id.suanShi);
                // The watcher is added before setText, so the first text set is already colored.
                addViewTextChangeListener(calculateHistory.this,suanshi);
                suanshi.setText(str_suanshi) ;
                Date noteDate = note.getNoteDate();
                TextView tvNoteDate = (TextView) view.findViewById(R.id.itemdate);
                tvNoteDate.setText(ConvertDate.datetoString(noteDate));
                //对话框按钮功能，包括关闭对话框，复制，使用去计算，分享和删除
                //关闭对话框
                view.findViewById(R.id.close_dialog).setOnClickListener(
                        new View.OnClickListener(){

                            @Override
                            public void onClick(View v) {
                                dialog2.dismiss();
                            }

                        });

                //点击复制，将计算结果复制到粘贴板
                view.findViewById(R.id.copy_cal).setOnClickListener(
                        new View.OnClickListener() {

                            public void onClick(View arg0) {
                                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // Copies the whole row text, expression and result together.
                                clipboard.setText(str_suanshi);//将文本内容放到系统剪贴板里。
                                CustomToast.showStringToast(calculateHistory.this, "计算复制成功", Toast.LENGTH_SHORT);
                            }
                        });

                //使用结果，计算结果呈上来
                view.findViewById(R.id.use_result).setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View arg0) {
                                // Takes what follows the first '=': "3+4=7" gives "7". With no
                                // '=', indexOf returns -1 and the whole text is used.
                                String str_result =
                                        str_suanshi.substring(str_suanshi.indexOf("=")+1);
                                (getIntent().getBooleanExtra(FROM_CALCULATE_FRAGMENT, false)
                                        ? CalculateFragment.textView01 : MainActivity.textView01).setText(str_result);
                                calculateHistory.this.finish();
                                overridePendingTransition(R.anim.in_translate_top, R.anim.out_translate_top);
                                dialog2.dismiss();
                            }
                        });

                //分享计算结果
                view.findViewById(R.id.share_cal).setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View arg0) {
                                // Offers the row text as plain text with a subject through the
                                // system chooser.
                                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                                String[] tos = {"recipient@mail.example",""};
                                emailIntent.putExtra(Intent.EXTRA_EMAIL, tos);
                                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "计算结果");
                                emailIntent.putExtra(Intent.EXTRA_TEXT, str_suanshi);
                                emailIntent.setType("text/plain");
                                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                                overridePendingTransition(R.anim.in_translate_top, R.anim.out_translate_top);

                            }
                        });

                //删除一条记录
                view.findViewById(R.id.delete_cal_result).setOnClickListener(
                        new View.OnClickListener() {

                            public void onClick(View arg0) {
                                // Deletes the record from the database, then from the shared list
                                // at the same position; notifyDataSetChanged then redraws the rows
                                // from that list.
                                NoteVO note = noteVOList.get(position);
                                access.deleteNote(note);
                                noteVOList.remove(position);
                                dialog2.dismiss();
                                noteBaseAdapter.notifyDataSetChanged();
                            }
                        });

            }
        });

        // The adapter gets this same list object, so removals from noteVOList appear after
        // notifyDataSetChanged.
        noteVOList = access.findAllNote();
        noteBaseAdapter = new NoteBaseAdapter(this, R.layout.cal_history_item, noteVOList);
        calHistoryListView.setAdapter(noteBaseAdapter);

    }

    /**
     * Colors an expression in a TextView each time its text changes. Operators turn green. Text
     * from '=' up to the next line break turns light gray, or blue up to the end when no line
     * break follows.
     */
    public static void addViewTextChangeListener(final Context context, final TextView textView){
        TextWatcher firstView_watcher=new TextWatcher(){
            String before;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Remembers the old text, so afterTextChanged can tell a real change from its own
                // setText.
                before = s.toString();
            }
            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("张三张三张三张三张三张三张三张三999999999999999999999---------- ");
                // Any exception while coloring is caught and ignored, and the text is left
                // uncolored.
                try{
                    String str = s.toString();
                    // setText below fires this watcher again with the same text; this check stops
                    // that from repeating without end.
                    if(!str.equals(before)){
                        //运算符标绿，等号后的结果另外着色
                        SpannableString spanString = new SpannableString(str);
                        for(int i = 0;i<str.length();i++) {
                            String strMiddle = str.substring(i, i + 1);
                            System.out.println("张三张三张三张三张三张三张三张三---------- "+i);
                            if (containsSign(strMiddle)) {
                                ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(com.mali.baidu.jinzhizhuanhuanqi.R.drawable.green));
                                spanString.setSpan(span, i,i+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            if (strMiddle.equals("=")){
                                // The colored result part ends at the next line break; n is -1
                                // when it runs to the end of the text.
                                int n = str.indexOf("\n",i);
                                System.out.println("张三张三三张三张三张三nnnnnnnnnnnnn---------- "+n);
                                if (n==-1){
                                    ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(com.mali.baidu.jinzhizhuanhuanqi.R.drawable.blue03));
                                    spanString.setSpan(span, i,str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }else {
                                    ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(com.mali.baidu.jinzhizhuanhuanqi.R.drawable.ltgray));
                                    spanString.setSpan(span, i,n,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }

                            }
                        }


                        textView.setText(spanString);
                    }
                }catch(Exception e){

                }
            }
        };
        textView.addTextChangedListener(firstView_watcher);
    }

    /**
     * Looks for + and - and the display symbols ÷ and ×, unlike Sort.containsSign, which looks for
     * * and /.
     */
    public static boolean containsSign(String str){
        return str.contains("+")||str.contains("-")||str.contains("÷")||str.contains("×");
    }
}
