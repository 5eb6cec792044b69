package com.example.mali.Bean;

import android.content.Context;

import java.io.File;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Writes the repayment schedule to an .xls file: a sheet with the title row, then one row per
 * period in the order of the titles.
 */
public class ExcelUtil {

    /** Creates the workbook at the path with one sheet holding the title row. */
    public static void initExcel(String filePath, String sheetName, String[] colName) {
        // Any failure is only printed to the log, so the caller cannot tell whether the file
        // exists or holds the title row.
        try {
            // createWorkbook makes a new file at the path, so a schedule already written there is
            // replaced by the bare title row.
            WritableWorkbook workbook = Workbook.createWorkbook(new File(filePath));
            WritableSheet sheet = workbook.createSheet(sheetName, 0);
            for (int col = 0; col < colName.length; col++) {
                sheet.addCell(new Label(col, 0, colName[col]));
            }
            workbook.write();
            workbook.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Adds one row per bean below the title row of the workbook that initExcel made. */
    public static void writeObjListToExcel(List<FangDaiBean> objList, String fileName, Context c) {
        try {
            File file = new File(fileName);
            // jxl workbooks are read-only once read, so the titled file is read and a writable
            // copy is made over the same path.
            Workbook titled = Workbook.getWorkbook(file);
            WritableWorkbook workbook = Workbook.createWorkbook(file, titled);
            WritableSheet sheet = workbook.getSheet(0);
            // Rows always start at 1, just below the titles, so a second call writes over the rows
            // of the first.
            for (int row = 0; row < objList.size(); row++) {
                FangDaiBean bean = objList.get(row);
                // This order must match the column titles that initExcel wrote, one value per
                // column.
                String[] values = {bean.getHuan_kuan_qi_shu(), bean.getZong_huan_kuan(), bean.getShang_ye_huan_kuan(),
                        bean.getGong_ji_jin_huan_kuan(), bean.getZong_ben_jin(), bean.getShang_ye_ben_jin(),
                        bean.getGong_ji_jin_ben_jin(), bean.getZong_li_xi(), bean.getShang_ye_li_xi(),
                        bean.getGong_ji_jin_li_xi(), bean.getZong_sheng_yu(), bean.getShang_ye_sheng_yu(),
                        bean.getGong_ji_jin_sheng_yu()};
                for (int col = 0; col < values.length; col++) {
                    sheet.addCell(new Label(col, row + 1, values[col]));
                }
            }
            workbook.write();
            workbook.close();
            // Closed only after the copy is written, because the writable copy still reads from
            // it.
            titled.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
