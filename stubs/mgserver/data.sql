-- Data of the MG server stand-in.
CREATE TABLE accounts (id INT PRIMARY KEY, name VARCHAR(100), owner VARCHAR(100));
INSERT INTO accounts VALUES (1, 'ACCOUNT_ADMINISTRATION', 'administrator'), (2, 'ACCOUNT_EXCHANGE', 'administrator');

CREATE TABLE Note (ID INT IDENTITY PRIMARY KEY, Subject VARCHAR(255), Body VARCHAR(4000), ParentName VARCHAR(255), FkUserMailboxEmail VARCHAR(255));
INSERT INTO Note (Subject, Body, ParentName, FkUserMailboxEmail) VALUES ('Welcome', 'First note', 'Notes', 'administrator@corp.example');

CREATE TABLE Appointment (ID INT IDENTITY PRIMARY KEY, Subject VARCHAR(255), Body VARCHAR(4000), StartDate TIMESTAMP, EndDate TIMESTAMP, FkUserMailboxEmail VARCHAR(255));
INSERT INTO Appointment (Subject, Body, StartDate, EndDate, FkUserMailboxEmail) VALUES
  ('Team meeting', 'Weekly', TIMESTAMP '2026-12-01 09:00:00', TIMESTAMP '2026-12-01 10:00:00', 'administrator@corp.example'),
  ('Review', 'Quarterly review', TIMESTAMP '2026-12-03 14:30:00', TIMESTAMP '2026-12-03 15:00:00', 'administrator@corp.example');

CREATE TABLE users (id INT PRIMARY KEY, name VARCHAR(100), email VARCHAR(255));
INSERT INTO users VALUES (1, 'jdoe', 'jdoe@corp.example'), (2, 'administrator', 'administrator@corp.example');

CREATE TABLE attachments (ID INT IDENTITY PRIMARY KEY, MessageId VARCHAR(255), Name VARCHAR(255), ContentType VARCHAR(100), Content VARBINARY(1000000));
INSERT INTO attachments (MessageId, Name, ContentType, Content) VALUES
  ('AAMkADc0M2QzNWU2LTgyZDctNDFjYS1hMjNiLTY0N2EzNTg0ZGVmMABGAAAAAACz7pdTETgYQb9Pb2Xxt9ZmBwBx6L9Ua771TJIaThCK0SxCAAAAi0B7AAC98hwearZ4Qox/7iiYtPSyAAHuSRAMAAA=', 'agenda.txt', 'text/plain', X'4167656E6461'),
  ('AAMkADc0M2QzNWU2LTgyZDctNDFjYS1hMjNiLTY0N2EzNTg0ZGVmMABGAAAAAACz7pdTETgYQb9Pb2Xxt9ZmBwBx6L9Ua771TJIaThCK0SxCAAAAi0B7AAC98hwearZ4Qox/7iiYtPSyAAHuSRAMAAA=', 'logo.png', 'image/png', X'89504E470D0A1A0A');

-- Stored procedures of the stand-in (mgserver.Procedures); the driver's EXEC runs them as CALL.
CREATE ALIAS SP_SELECT_ATTACHMENTS FOR 'mgserver.Procedures.selectAttachments';
CREATE ALIAS SpSysOdbcTables FOR 'mgserver.Procedures.tables';
CREATE ALIAS SpSysOdbcColumns FOR 'mgserver.Procedures.columns';
CREATE ALIAS SpSysOdbcPrimaryKeys FOR 'mgserver.Procedures.primaryKeys';
CREATE ALIAS SpSysOdbcProcedures FOR 'mgserver.Procedures.procedures';
CREATE ALIAS SpSysOdbcProcedureColumns FOR 'mgserver.Procedures.procedureColumns';
CREATE ALIAS SpSysOdbcTypes FOR 'mgserver.Procedures.types';
